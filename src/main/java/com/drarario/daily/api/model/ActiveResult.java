/*
 * Reply wrapper extending EntityBase whose "data" JSON object Gson reads into one Active.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class ActiveResult extends EntityBase {
    private static final long serialVersionUID = 3847777877362130206L;

    public ActiveResult() {
    }

    @SerializedName("data")
    public Active active;
}
