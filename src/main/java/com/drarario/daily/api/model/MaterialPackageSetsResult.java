/*
 * Reply wrapper extending EntityBase whose "data" JSON array Gson reads into a MaterialPackages
 * list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class MaterialPackageSetsResult extends EntityBase {
    private static final long serialVersionUID = 319172432221070220L;

    public MaterialPackageSetsResult() {
    }

    @SerializedName("data")
    public MaterialPackages materialPackages;
}
