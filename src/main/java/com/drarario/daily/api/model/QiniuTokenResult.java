/*
 * Wraps a token response whose data key is read into an AuthToken.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class QiniuTokenResult extends EntityBase {
    private static final long serialVersionUID = 2277744658522315786L;

    public QiniuTokenResult() {
    }

    @SerializedName("data")
    public AuthToken token;
}
