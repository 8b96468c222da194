/*
 * Reply wrapper extending EntityBase whose "data" JSON array Gson reads into a list of strings.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PicturesResult extends EntityBase {
    private static final long serialVersionUID = 2891997554935926851L;

    public PicturesResult() {
    }

    @SerializedName("data")
    public ArrayList<String> pictures;
}
