/*
 * Models one feed post read by Gson, with its author, type, images, counters, activity, share link
 * and expiry. The classification helpers compare the type string against the Transform.TYPE_*
 * constants, mostly ignoring case, and return false when type is null or empty. Expiry starts as a
 * server timestamp in seconds, is turned into milliseconds, and is compared with the device clock.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Post implements Serializable {
    private static final long serialVersionUID = -6392062715827094376L;

    public Post() {
    }

    /**
     * Has no JSON key and stays 0 unless code sets it.
     */
    public long dateMills;

    @SerializedName("ID")
    public long id;

    @SerializedName("post_author_id")
    public long authorId;

    @SerializedName("post_author_name")
    public String authorName;

    @SerializedName("post_author_avatar")
    public String authorAvatar;

    /**
     * 作者等级
     */
    @SerializedName("post_author_level")
    public UserLevel authorLevel;

    @SerializedName("post_title")
    public String title;

    @SerializedName("post_excerpt")
    public String excerpt;

    @SerializedName("post_type")
    public String type;

    @SerializedName("post_date")
    public String date;

    /**
     * Separate from date, which comes from post_date; this label is read from the date key.
     */
    @SerializedName("date")
    public String dateTimeLabel;

    @SerializedName("post_url")
    public String url;

    /**
     * 缩略图
     */
    @SerializedName("post_image")
    public String image;

    /**
     * 缩略图: 4x3
     */
    @SerializedName("post_image_4x3")
    public String image4X3;

    @SerializedName("image_width")
    public int imageWidth;

    @SerializedName("image_height")
    public int imageHeight;

    /**
     * 标签名称
     */
    @SerializedName("tag")
    public String tagName;

    /**
     * 标签id
     */
    @SerializedName("tag_id")
    public int tagId;

    @SerializedName("views")
    public int readCnt;

    @SerializedName("liked")
    public int liked;

    @SerializedName("comment_count")
    public int commentCnt;

    @SerializedName("like_count")
    public int likeCnt;

    @SerializedName("post_image_small")
    public String imageSmall;

    @SerializedName("post_image_medium")
    public String imageMedium;

    @SerializedName("activity")
    public Active active;

    public boolean isStickTop;

    @SerializedName("share_excerpt")
    public String shareExcerpt;

    @SerializedName("share_url")
    public String shareUrl;

    /**
     * 用于分享的树链
     */
    @SerializedName("shulink")
    public String slink;

    /**
     * Holds seconds despite the name; getExpireTime multiplies it by 1000.
     */
    @SerializedName("post_expire_timestamp")
    public long expireMills;

    @SerializedName("meta")
    public PostExtra metaExtra;

    @SerializedName("tactics")
    public String tactics;

    /**
     * Converts seconds to milliseconds, e.g. 90 becomes 90000.
     */
    public long getExpireTime() {
        return expireMills * 1000;
    }

    /**
     * Expired when the expiry time is at or before now, so a missing timestamp, left at 0, always
     * counts as expired.
     */
    public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        return getExpireTime() - currentTime <= 0;
    }

    /**
     * Falls back to level 0 when no author level object came with the post.
     */
    public int getAuthorLevelCode() {
        return authorLevel == null ? 0 : authorLevel.level;
    }

    /**
     * Only 1 means liked; 0 or any other number reads as not liked.
     */
    public boolean isLiked() {
        if (1 == liked) {
            return true;
        }
        return false;
    }

    public boolean isImageType() {
        // Calling equalsIgnoreCase on the constant returns false for a null type, so no null check
        // is needed here.
        return Transform.TYPE_PHOTO.equalsIgnoreCase(type) || Transform.TYPE_PHOTO_IMAGE.equalsIgnoreCase(type);
    }

    public boolean hasActive() {
        // Needs both an activity object and a positive id; an activity with id 0 counts as none.
        return active != null && active.id > 0;
    }

    public boolean isStickTop() {
        return isStickTop;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasSlink() {
        return !TextUtils.isEmpty(slink);
    }

    public String getSlink() {
        return slink;
    }

    public String videolink;

    public boolean hasVideoLink() {
        return !TextUtils.isEmpty(videolink);
    }

    public String getVideoLink() {
        return videolink;
    }

    @Override
    public String toString() {
        // Shows only the id and the title, each followed by a newline.
        StringBuffer sb = new StringBuffer();
        sb.append("postId: ").append(id).append("\n");
        sb.append("postTitle: ").append(title).append("\n");
        return sb.toString();
    }

    public boolean isArticle() {
        return !TextUtils.isEmpty(type) && Transform.TYPE_ARTICLE.equalsIgnoreCase(type);
    }

    public boolean isMusic() {
        return !TextUtils.isEmpty(type) && Transform.TYPE_MUSIC.equalsIgnoreCase(type);
    }

    public boolean isPhotoOrImage() {
        // Runs the same test as isImageType, with an explicit empty check first.
        return !TextUtils.isEmpty(type) && isImageType();
    }

    public boolean isTiezi() {
        // Unlike the other type checks, this one is a case-sensitive prefix test, so tiezi0
        // through tiezi3 all match but Tiezi1 does not.
        return !TextUtils.isEmpty(type) && type.startsWith(Transform.TYPE_CR_IMAGES_PREFIX);
    }

    public boolean isAlbum() {
        return !TextUtils.isEmpty(type) && Transform.TYPE_ALBUM.equalsIgnoreCase(type);
    }

    public boolean isVideo() {
        return !TextUtils.isEmpty(type) && Transform.TYPE_VIDEO.equalsIgnoreCase(type);
    }

    public boolean isGif() {
        return !TextUtils.isEmpty(type) && Transform.TYPE_GIF.equalsIgnoreCase(type);
    }
}
