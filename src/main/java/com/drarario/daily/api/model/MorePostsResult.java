/*
 * Wraps a response whose data key carries a Posts list, next to whatever EntityBase holds.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class MorePostsResult extends EntityBase {
    private static final long serialVersionUID = -7182343474143527560L;

    public MorePostsResult() {
    }

    @SerializedName("data")
    public Posts posts;
}
