/*
 * Wraps a feed page: the posts, an append mode telling where they go, and recommended inserts. The
 * is*-methods read that mode case-insensitively and return false when data or append is missing,
 * so at most one of them is true for a given response.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PostsResult extends EntityBase {
    private static final long serialVersionUID = 2363451507583592148L;

    public PostsResult() {
    }

    // {"data":{"posts": [], "append": flush, "insert": []}}
    @SerializedName("data")
    public PostsData data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing PostsResult.
     */
    public class PostsData {
        public PostsData() {
        }

        public static final String TYPE_TAIL = "tail";
        public static final String TYPE_HEAD = "head";
        public static final String TYPE_FLUSH = "flush";

        @SerializedName("posts")
        public Posts posts;

        /**
         * 返回值，tail／head／flush
         */
        @SerializedName("append")
        public String append;

        /**
         * 插入推荐动作数组
         */
        @SerializedName("insert")
        public InsertTransforms insertTransforms;
    }

    /**
     * For example, append TAIL gives true here and false in isHead and isFlush.
     */
    public boolean isTail() {
        return null != data && !TextUtils.isEmpty(data.append)
                && PostsData.TYPE_TAIL.equalsIgnoreCase(data.append);
    }

    public boolean isHead() {
        return null != data && !TextUtils.isEmpty(data.append)
                && PostsData.TYPE_HEAD.equalsIgnoreCase(data.append);
    }

    public boolean isFlush() {
        return null != data && !TextUtils.isEmpty(data.append)
                && PostsData.TYPE_FLUSH.equalsIgnoreCase(data.append);
    }

    /**
     * False when data is null, or the insert list is null or empty.
     */
    public boolean hasInsertTransforms() {
        return null != data && null != data.insertTransforms && !data.insertTransforms.isEmpty();
    }
}
