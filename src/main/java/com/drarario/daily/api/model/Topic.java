/*
 * Describes a topic with its id, name, link, follow and selection flags, level limit, images,
 * description texts and rotating board texts. Flags arrive as ints, where 1 means yes.
 * nextTextBoardItem walks the board texts in a loop and keeps its position in a private counter on
 * the instance.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {
    private static final long serialVersionUID = 6605472268390983024L;

    public Topic() {
    }

    /**
     * 跳转"所有话题"界面
     */
    public static final long ALL = -12135;

    @SerializedName("term_id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("link")
    public String link;

    @SerializedName("selected")
    public int selected;

    @SerializedName("num")
    public int updatedNums = 0;

    /**
     * 是否关注，1: 已关注
     */
    @SerializedName("following")
    public int following;

    /**
     * 等级限制, 为 0 即不限制等级
     */
    @SerializedName("level_limit")
    public int levelLimit;

    /**
     * Any positive level counts as a limit; 0 and negative values mean none.
     */
    public boolean hasLevelLimit() {
        return levelLimit > 0;
    }

    public boolean isFollowing() {
        return following == 1;
    }

    /**
     * Flips between 1 and 0; any value other than 1 becomes 1.
     */
    public void toggleSelected() {
        selected = isSelected() ? 0 : 1;
    }

    public boolean isSelected() {
        return selected == 1;
    }

    /**
     * desc is read from the description key and description from the desc key, so each name is
     * swapped relative to its key.
     */
    @SerializedName("description")
    public String desc; // 话题描述
    
    @SerializedName("desc")
    public String description; // 话题描述

    @SerializedName("count")
    public int count; // 话题贴子数量

    @SerializedName("reason")
    public String reason;

    @SerializedName("follow_num")
    public int followCnt; // 话题感兴趣人数

    @SerializedName("bg")
    public String bg; // 图片

    @SerializedName("cover")
    public String cover; //图片

    @SerializedName("text")
    public Texts textBoard; // 轮播文字

    // 每一次话题的文字轮播要动态递增
    private int textBoardIndex = 0;

    @SerializedName("text1")
    public String textMarginLeft;

    @SerializedName("text2")
    public String textMarginRight;

    @SerializedName("actor")
    public String actor;

    /**
     * Returns the current text and advances, wrapping to the start; with texts a, b, c, successive
     * calls give a, b, c, a. An index left past the end after the list shrank restarts at the
     * first item. A null or empty list gives an empty string and leaves the index as it was.
     */
    public String nextTextBoardItem() {
        String result = "";
        if (null != textBoard && !textBoard.isEmpty()) {
            if (textBoardIndex < 0) {
                textBoardIndex = 0;
            }
            if (textBoardIndex >= 0 && textBoardIndex < textBoard.size() - 1) {
                result = textBoard.get(textBoardIndex);
                ++textBoardIndex;
            } else if (textBoardIndex == textBoard.size() - 1) {
                result = textBoard.get(textBoardIndex);
                textBoardIndex = 0;
            } else {
                textBoardIndex = 0;
                result = textBoard.get(textBoardIndex);
                ++textBoardIndex;
            }
        }
        return result;
    }

    public boolean selectEnable = false;

}
