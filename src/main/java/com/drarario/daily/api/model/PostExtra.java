/*
 * Holds a post's meta details: a post id, a type, a list of image URLs and the video fields. The
 * checks sort a meta by its type against the Transform constants, and getTypeKey joins the type
 * and the image count into the form used by Transform's tiezi constants.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PostExtra implements Serializable {
    private static final long serialVersionUID = 4136808277386211660L;

    public PostExtra() {
    }

    @SerializedName("post_id")
    public long id;

    /**
     * 类型
     */
    @SerializedName("type")
    public String type;

    @SerializedName("images")
    public ArrayList<String> images;

    /**
     * 视频时长
     */
    @SerializedName("duration")
    public String duration;

    /**
     * 视频第一帧
     */
    @SerializedName("frame")
    public String frame;

    /**
     * 视频播放地址
     */
    @SerializedName("direct_link")
    public String directUrl;

    /**
     * 验证postMeta数据格式是否正确
     */
    public boolean isValidPostMeta() {
        // Valid means a positive id and a non-empty type that is none of article, photo or image.
        // For example, id 7 with type video passes, id 7 with type photo fails, and id 0 always
        // fails.
        boolean isValidId = false;
        boolean isArticleTypeId = false;
        boolean isPhotoTypeId = false;
        if (id > 0) {
            isValidId = true;
        }
        if (!TextUtils.isEmpty(type)) {
            isArticleTypeId = Transform.TYPE_ARTICLE.equalsIgnoreCase(type);
            isPhotoTypeId = Transform.TYPE_PHOTO.equalsIgnoreCase(type)
                    || Transform.TYPE_PHOTO_IMAGE.equalsIgnoreCase(type);
        }
        return isValidId && !TextUtils.isEmpty(type) && !isArticleTypeId && !isPhotoTypeId;
    }

    /**
     * 验证postMeta数据格式是否是photo/image类型
     */
    public boolean isImageMeta() {
        boolean isPhotoTypeId = false;
        boolean isImgTypeId = false;
        if (!TextUtils.isEmpty(type)) {
            isPhotoTypeId = Transform.TYPE_PHOTO.equalsIgnoreCase(type);
            isImgTypeId = Transform.TYPE_PHOTO_IMAGE.equalsIgnoreCase(type);
        }
        // True for photo or image in any letter case; a null or empty type gives false.
        return !TextUtils.isEmpty(type) && (isPhotoTypeId || isImgTypeId);
    }

    /**
     * 验证postMeta数据格式是否是tiezi类型
     */
    public boolean isTieziMeta() {
        boolean isValidType = !TextUtils.isEmpty(type);
        // Needs isValidPostMeta to pass and the whole type to equal tiezi ignoring case, so a type
        // such as tiezi2 gives false here.
        return isValidPostMeta() && isValidType && Transform.TYPE_CR_IMAGES_PREFIX.equalsIgnoreCase(type);
    }

    /**
     * 获取PostTransfrom类型
     */
    public String getTypeKey() {
        // Appends the image count to the type, counting a null or empty list as 0. For example,
        // type tiezi with 2 images gives tiezi2, and a null type gives null0.
        return type + ((images == null || images.isEmpty()) ? 0 : images.size());
    }
}
