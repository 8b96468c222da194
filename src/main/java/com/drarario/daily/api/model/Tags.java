/*
 * Named ArrayList of Tag, keeping its element type as a concrete subclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class Tags extends ArrayList<Tag> {
    private static final long serialVersionUID = -1708438304646785993L;

    public Tags() {
    }
}
