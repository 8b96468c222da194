/*
 * Wraps the options response, whose data key is read into an Option.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class OptionResult extends EntityBase {
    private static final long serialVersionUID = -403201004717154002L;

    public OptionResult() {
    }

    @SerializedName("data")
    public Option option;
}
