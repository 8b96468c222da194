/*
 * Gson-mapped interest topics split into male and female Topics lists.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Interest implements Serializable {

    @SerializedName("male")
    public Topics males; // 男

    @SerializedName("female")
    public Topics females; // 女

}
