/*
 * Reply wrapper extending EntityBase whose "data" JSON object Gson reads into one Post.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class PostResult extends EntityBase {
    private static final long serialVersionUID = 196638350725204171L;

    public PostResult() {
    }

    @SerializedName("data")
    public Post post;
}
