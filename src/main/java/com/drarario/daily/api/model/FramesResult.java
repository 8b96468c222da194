/*
 * Reply wrapper extending EntityBase that maps the "data" JSON array onto the Materials field
 * frames.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class FramesResult extends EntityBase {
    private static final long serialVersionUID = -2724728936157111235L;

    public FramesResult() {
    }

    @SerializedName("data")
    public Materials frames;
}
