/*
 * Holds one notification entry read by Gson: its id, type string, time, text, and the User and
 * Post it refers to.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {
    private static final long serialVersionUID = -7729802201522845083L;

    public Message() {
    }

    /**
     * These are the values expected in type; nothing in this class checks type against them, so a
     * caller must compare, e.g. TYPE_LIKE.equals(type).
     */
    public static final String TYPE_LIKE = "like";
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_FOLLOW = "follow";

    @SerializedName("message_id")
    public long id;

    @SerializedName("type")
    public String type;

    @SerializedName("time")
    public String time;

    @SerializedName("user")
    public User user;

    @SerializedName("content")
    public String content;

    @SerializedName("post")
    public Post post;
}
