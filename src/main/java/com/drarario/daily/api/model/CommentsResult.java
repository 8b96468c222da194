/*
 * Reply wrapper extending EntityBase whose "data" JSON array Gson reads into a list of Comment
 * objects.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentsResult extends EntityBase {
    private static final long serialVersionUID = 2074342442035503834L;

    public CommentsResult() {
    }

    @SerializedName("data")
    public ArrayList<Comment> comments;
}
