/*
 * Wraps the recommended-packages response, whose data key is read into a MaterialPackages
 * collection.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 素材包网络请求返回 模型数据
 */
public class RecommendPackagesResult extends EntityBase {
    private static final long serialVersionUID = 8031283424937346375L;

    public RecommendPackagesResult() {
    }

    @SerializedName("data")
    public MaterialPackages packages;
}
