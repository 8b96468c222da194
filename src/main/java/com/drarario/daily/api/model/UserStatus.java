/*
 * Ban state of a user: User treats only ban equal to 1 as banned and reads reason alongside it.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStatus implements Serializable {

    private static final long serialVersionUID = -8062417874524394243L;

    @SerializedName("ban")
    public int ban;
    @SerializedName("reason")
    public String reason;

}
