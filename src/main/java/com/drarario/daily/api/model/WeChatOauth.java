/*
 * Gson model of a token refresh reply, mapping the snake_case JSON keys onto fields for the access
 * and refresh tokens, lifetime, open id and scope.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat's reply to a token refresh.
 */
public class WeChatOauth implements Serializable {
    private static final long serialVersionUID = 1713313745157913820L;

    public WeChatOauth() {
    }

    @SerializedName("access_token")
    public String accessToken;

    /**
     * Under OAuth 2.0, expires_in is a lifetime in seconds, not a point in time.
     */
    @SerializedName("expires_in")
    public long expiresIn;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("openid")
    public String openId;

    @SerializedName("scope")
    public String scope;
}
