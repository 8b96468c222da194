/*
 * Holds the token string read by Gson from the JSON key "token".
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class AuthToken {
    @SerializedName("token")
    public String token;
}
