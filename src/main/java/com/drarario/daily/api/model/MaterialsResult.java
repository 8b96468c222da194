/*
 * Reply wrapper extending EntityBase that maps the "data" JSON array onto a Materials list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class MaterialsResult extends EntityBase {
    private static final long serialVersionUID = -4500135395917343081L;

    public MaterialsResult() {
    }

    @SerializedName("data")
    public Materials materials;
}
