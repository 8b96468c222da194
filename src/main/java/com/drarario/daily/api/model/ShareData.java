/*
 * Holds the logo image URL and the app share URL, read from the logo and url keys of the options'
 * android_share object.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareData implements Serializable {
    private static final long serialVersionUID = 8163559626075537388L;

    @SerializedName("logo")
    public String imageUrl;

    @SerializedName("url")
    public String shareAppUrl;
}
