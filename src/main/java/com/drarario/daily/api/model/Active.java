/*
 * Serializable model with one long id, which Gson reads from the JSON key "ID".
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Active implements Serializable {
    private static final long serialVersionUID = -1315406703088497047L;

    public Active() {
    }

    @SerializedName("ID")
    public long id;
}
