/*
 * Pairs a feed item with one of two payloads, a Post or an InsertTransform, and holds the type
 * strings that Post and PostExtra compare against. Both payloads are plain fields with null
 * checks, and nothing stops both from being set.
 */
package com.drarario.daily.api.model;

import java.io.Serializable;

public class Transform implements Serializable {
    private static final long serialVersionUID = 7833585132305794219L;

    public Transform() {
    }

    /**
     * 小包数据
     */
    public static final String TYPE_PHOTO_IMAGE = "image";
    /**
     * Post.isImageType and PostExtra.isImageMeta treat image and photo alike.
     */
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_GIF = "gif";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_MUSIC = "music";

    /**
     * 茶壶数据
     */
    public static final String TYPE_CR_IMAGES_PREFIX = "tiezi";
    /**
     * These four equal the PostExtra.getTypeKey results for type tiezi with 0 to 3 images.
     */
    public static final String TYPE_CR_IMAGES_0 = "tiezi0";
    public static final String TYPE_CR_IMAGES_1 = "tiezi1";
    public static final String TYPE_CR_IMAGES_2 = "tiezi2";
    public static final String TYPE_CR_IMAGES_3 = "tiezi3";

    /**
     * 加载更多
     */
    public static final String TYPE_PULL_DOWN_LOADMORE = "pull_down_more";

    // 插入模块类型
    public static final String TYPE_INSERT_AD_IMAGES = "module_ad_large";
    public static final String TYPE_INSERT_AD_ARTICLE = "module_ad_small";
    public static final String TYPE_INSERT_RECOMMEND_TOPIC = "module_recommend_tag";
    public static final String TYPE_JINGXUAN_DATE_TIME = "jingxuan_date";

    public Post post;

    /**
     * Callers check this before reading post, which may be null.
     */
    public boolean hasPost() {
        return null != post;
    }
    
    public InsertTransform insertTransform;
    
    /**
     * Callers check this before reading insertTransform, which may be null.
     */
    public boolean hasInsertTransform() {
        return null != insertTransform;
    }
}
