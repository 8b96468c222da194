/*
 * Describes a topic entry with a string term id, a type, a name and a view type. The two view
 * checks compare the view type case-insensitively against tag and shulink.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicTag implements Serializable {
    private static final long serialVersionUID = 6343724092696349595L;

    public TopicTag() {
    }

    public static final String VIEW_TYPE_TAG = "tag";
    public static final String VIEW_TYPE_SHULINK = "shulink";

    /**
     * Kept as a String here, while Topic reads the same term_id key into a long.
     */
    @SerializedName("term_id")
    public String termId;

    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("view")
    public String viewType;

    /**
     * A null or empty viewType makes both view checks false.
     */
    public boolean isTagView() {
        return !TextUtils.isEmpty(viewType) && VIEW_TYPE_TAG.equalsIgnoreCase(viewType);
    }

    public boolean isShulinkView() {
        return !TextUtils.isEmpty(viewType) && VIEW_TYPE_SHULINK.equalsIgnoreCase(viewType);
    }

    @Override
	public String toString() {
		return "TopicTag{" +
				"termId='" + termId + '\'' +
				", type='" + type + '\'' +
				", name='" + name + '\'' +
				", view='" + viewType + '\'' +
				'}';
	}
}
