/*
 * Reply wrapper extending EntityBase whose "data" JSON object Gson reads into one MaterialPackage.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class MaterialPackageDetailResult extends EntityBase {
    private static final long serialVersionUID = 4389757938383349689L;

    public MaterialPackageDetailResult() {
    }

    @SerializedName("data")
    public MaterialPackage materialPackage;
}
