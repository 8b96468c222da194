/*
 * Named ArrayList of MaterialPackage; as a concrete subclass it keeps its element type for Gson.
 */
package com.drarario.daily.api.model;

import java.util.ArrayList;

public class MaterialPackages extends ArrayList<MaterialPackage> {
    private static final long serialVersionUID = -2197907255187225278L;

    public MaterialPackages() {
    }
}
