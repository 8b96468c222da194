/*
 * Carries a post's changing counters, keyed by post ID, under the same JSON keys as the matching
 * Post fields: like_count, comment_count, views and liked.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 帖子的动态数据: 喜欢[liked]/评论数/点赞数
 */
public class PostMeta implements Serializable {
    private static final long serialVersionUID = -5618302016753926423L;

    public PostMeta() {
    }

    @SerializedName("ID")
    public long id;

    @SerializedName("like_count")
    public int likeCnt;

    @SerializedName("comment_count")
    public int commentCnt;

    @SerializedName("views")
    public int readCnt;

    @SerializedName("liked")
    public int liked;
}
