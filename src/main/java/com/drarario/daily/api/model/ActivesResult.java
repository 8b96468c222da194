/*
 * Reply wrapper extending EntityBase whose "data" JSON array Gson reads into a list of Active
 * objects.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActivesResult extends EntityBase {
    private static final long serialVersionUID = 2216866104335037331L;

    public ActivesResult() {
    }

    @SerializedName("data")
    public ArrayList<Active> actives;
}
