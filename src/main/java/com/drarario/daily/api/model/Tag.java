/*
 * Describes a content tag: its name, numeric id, a view type string and an optional second-level
 * Tags list, plus client-side flags for red dots and selection. The static ids name server tags,
 * and negative ids mark tags the app defines locally.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {
    private static final long serialVersionUID = 6492938033911503121L;

    public Tag() {
    }

    public static final String VIEW_TYPE_WATERFALL = "waterfall";
    public static final String VIEW_TYPE_TIMELINE = "timeline";

    /**
     * 任何数据为空
     */
    public static final long TAG_EMPTY_CODE = -1;

    /**
     * Some values repeat across the two groups: 626 is both XY_YOU_XI_TING and TAG_H5_GAME, and 8
     * is both XY_BAO_ZHAO_QIANG and TAG_USER_PUBLISH_PHOTO. A switch therefore cannot use both
     * names of a pair as case labels.
     */
    public static final long XY_JINGXUAN_XIAOBAO = 4672; // 小包精选
    public static final long XY_YOU_XI_TING = 626; // 小包游戏厅
    public static final long XY_CAO_CHANG = 505; // 小包草场
    public static final long XY_ZI_LIAO_GUAN = 506; // 小包资料馆
    public static final long XY_BAO_JIAN_SHI = 507; // 小包健视
    public static final long XY_BAO_ZHAO_QIANG = 8; // 小包招蔷
    public static final long XY_ZHIBO_LIVESHOW = 4613; // 小包直播

    public static final long TAG_ORIGINAL_CR = 30;  //原创
    public static final long TAG_H5_GAME = 626;  //H5游戏
    public static final long TAG_VIDEO = 911;    //视频
    public static final long TAG_USER_PUBLISH_PHOTO = 8;    //用户自己发布的图片
    public static final long TAG_FU_LI = 47;         //福利
    public static final long TAG_FU_LIAO = 3962;     //福聊
    /**
     * Negative ids cannot collide with the positive server ids above;
     * TAG_USER_PUBLISH_PHOTO_LATEST is the negation of TAG_USER_PUBLISH_PHOTO.
     */
    public static final long TAG_RECOMMEND = -100;
    public static final long TAG_USER_PUBLISH_PHOTO_LATEST = -8;

    /**
     * App本地的关注标签
     */
    public static final long TAG_FOLLOW_HOME = -1000;
    public static final long TAG_FOLLOW_VIDEO = -1001;

    @SerializedName("tag_name")
    public String tagName;

    @SerializedName("tag_id")
    public long tagId;

    @SerializedName("view")
    public String viewType;

    @SerializedName("tags")
    public Tags tags; // 标签二级列表

    /**
     * Neither flag is bound to a JSON key; both start false.
     */
    public boolean redotEnable;
    public boolean selectEnable = false;

    /**
     * The comparison ignores case, and a null or empty viewType makes both view checks false.
     */
    public boolean isTimelineView() {
        return !TextUtils.isEmpty(viewType) && VIEW_TYPE_TIMELINE.equalsIgnoreCase(viewType);
    }

    public boolean isWaterfallView() {
        return !TextUtils.isEmpty(viewType) && VIEW_TYPE_WATERFALL.equalsIgnoreCase(viewType);
    }

    @Override
    public String toString() {
        // Prints the id, name, view type and child count, with an empty count when tags is null.
        return new StringBuilder().append(tagId).append(" - ").append(tagName)
                .append(" - ").append(viewType)
                .append(" - tags = ").append(tags == null ? "" : tags.size())
                .toString();
    }
}
