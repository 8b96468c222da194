/*
 * Records a tag id with a server stamp and a client red-dot flag. Equality and hashing look only
 * at tagId, so lists and sets treat entries for the same tag as one, even when their stamps
 * differ.
 */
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
     * Equality uses only tagId, and so does hashCode
     */
    @Override
    public boolean equals(Object o) {
        // Null, or any object that is not a TagRedot, fails the instanceof test and returns false.
        if (!(o instanceof TagRedot)) {
            return false;
        }
        TagRedot tag = (TagRedot) o;
        return tagId == tag.tagId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, the same as
        // Long.hashCode; e.g. tagId 5 gives 5.
        return (int) (tagId ^ (tagId >>> 32));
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
