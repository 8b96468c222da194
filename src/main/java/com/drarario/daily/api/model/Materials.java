/*
 * Named ArrayList of Material, keeping its element type as a concrete subclass.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class Materials extends ArrayList<Material> {
    private static final long serialVersionUID = -4367749383216742982L;

    public Materials() {
    }
}
