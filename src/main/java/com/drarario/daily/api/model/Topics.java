/*
 * Named ArrayList of Topic, keeping its element type as a concrete subclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class Topics extends ArrayList<Topic> {
    private static final long serialVersionUID = 638765365976877808L;

    public Topics() {
    }
}
