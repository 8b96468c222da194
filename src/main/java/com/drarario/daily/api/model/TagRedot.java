package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagRedot implements Serializable {
    private static final long serialVersionUID = 3860261214175129018L;

    public TagRedot() {
    }

    @SerializedName("tag_id")
    public long tagId;

    @SerializedName("stamp")
    public long timestamp;

    public boolean redotEnable;

    /**
     * Equality uses only tagId; a non-TagRedot argument throws ClassCastException and null throws
     * NullPointerException. hashCode is not overridden, so hash-based collections will not treat
     * equal tags as one.
     */
    @Override
    public boolean equals(Object o) {
        TagRedot tag = (TagRedot) o;
        return tagId == tag.tagId ? true : false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\n");
        sb.append(tagId).append(" - ");
        sb.append(timestamp).append(" - ");
        sb.append(redotEnable);
        return sb.toString();
    }
}
