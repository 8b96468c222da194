/*
 * A typed ArrayList of strings, used for a topic's rotating text lines.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class Texts extends ArrayList<String> {
    private static final long serialVersionUID = -132183639893131928L;

    public Texts() {
    }
}
