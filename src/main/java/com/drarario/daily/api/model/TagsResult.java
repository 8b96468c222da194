/*
 * Reply wrapper extending EntityBase whose "data" field Gson reads into a Tags list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class TagsResult extends EntityBase {
    private static final long serialVersionUID = -3046754597190659040L;

    public TagsResult() {
    }

    @SerializedName("data")
    public Tags tags;
}
