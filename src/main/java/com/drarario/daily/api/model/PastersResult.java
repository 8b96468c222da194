/*
 * Reply wrapper extending EntityBase that maps the "data" JSON array onto the Materials field
 * pasters.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class PastersResult extends EntityBase {
    private static final long serialVersionUID = -2460419911871767976L;

    public PastersResult() {
    }

    @SerializedName("data")
    public Materials pasters;
}
