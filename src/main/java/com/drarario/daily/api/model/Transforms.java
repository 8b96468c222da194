/*
 * A typed ArrayList of Transform items.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class Transforms extends ArrayList<Transform> {
    private static final long serialVersionUID = -3358118163755357571L;

    public Transforms() {
    }
}
