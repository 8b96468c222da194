/*
 * Reply wrapper extending EntityBase whose "data" JSON array Gson reads into a list of User
 * objects.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UsersResult extends EntityBase {
    private static final long serialVersionUID = -731104081193747371L;

    public UsersResult() {
    }

    @SerializedName("data")
    public ArrayList<User> users;
}
