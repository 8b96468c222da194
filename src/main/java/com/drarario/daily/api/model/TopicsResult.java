/*
 * Reply wrapper extending EntityBase that maps the "data" JSON array onto a Topics list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class TopicsResult extends EntityBase {
    private static final long serialVersionUID = 3142485278161648078L;

    public TopicsResult() {
    }

    @SerializedName("data")
    public Topics topics;
}
