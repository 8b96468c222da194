/*
 * Reply wrapper extending EntityBase whose "data" JSON array Gson reads into a list of PostMeta
 * objects.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostMetasResult extends EntityBase {
    private static final long serialVersionUID = 484556238897964161L;

    public PostMetasResult() {
    }

    @SerializedName("data")
    public ArrayList<PostMeta> postMetas;
}
