/*
 * Reply wrapper extending EntityBase that maps the "data" JSON array onto a Posts list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class PostsLikeResult extends EntityBase {
    private static final long serialVersionUID = -3920177379322054027L;

    public PostsLikeResult() {
    }

    @SerializedName("data")
    public Posts posts;
}
