/*
 * Describes one material package as Gson reads it from JSON, plus client-side flags for download,
 * recommendation, offline, free and local-resource states. Fields tagged @SerializedName bind to
 * the given keys, and the rest carry no annotation.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialPackage implements Serializable {
    private static final long serialVersionUID = -5618302016753926423L;

    public MaterialPackage() {
    }

    /**
     * The negative values are sentinel states for progress, kept below the real range that tops
     * out at SUCCESSED_PROGRESS = 100; progress itself starts at INITED_PROGRESS.
     */
    public static final int WAITING_PROGRESS = -1;
    public static final int FAILED_PROGRESS = -2;
    public static final int INITED_PROGRESS = -3;
    public static final int SUCCESSED_PROGRESS = 100;

    public boolean hasUpdated = false;

    @SerializedName("ID")
    public String idUK;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("cover")
    public String cover;

    @SerializedName("author")
    public String author;

    public String date;

    public String androidDownLoad;

    /**
     * 下载素材包
     */
    public double progress = INITED_PROGRESS;

    public int isApproved;

    public String materialPackageTitle;

    /**
     * 素材包的Md5
     */
    public String md5;

    public String imageUrl;

    /**
     * 显示素材包的头
     */
    public boolean showMaterialPackageHeader;

    /**
     * 是否为推荐素材包
     */
    public boolean isRecommendPackage = false;

    /**
     * 是否为离线包
     */
    public boolean isOfflinePackage = false;

    /**
     * 是否为免费全解锁素材包
     */
    public boolean isFreePackage = false;

    /**
     * 表示免费素材包的免费次数
     */
    public long freeCount = 0;

    /**
     * 是否为安卓本地素材包
     */
    public boolean isDrawablePackage = false;

    /**
     * 本地真实素材包所代表的涂鸦素材包资源id
     */
    public int drawablePackageResId;

    public boolean isChecked = false;
}
