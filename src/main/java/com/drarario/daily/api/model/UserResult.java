/*
 * Reply wrapper extending EntityBase whose "data" JSON object Gson reads into one User.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class UserResult extends EntityBase {
    private static final long serialVersionUID = 3619956862966480351L;

    public UserResult() {
    }

    @SerializedName("data")
    public User user;
}
