/*
 * Holds app-wide options from the server: search hint, share data, unlock text, posting level,
 * tips switches, tag red dots, landing tab and extra options. Each is bound to its own JSON key.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Option implements Serializable {
    private static final long serialVersionUID = 2371969549120029015L;

    public Option() {
    }

    /**
     * 搜索flag
     */
    @SerializedName("search_guide")
    public String searchGuide;

    @SerializedName("android_share")
    public ShareData shareData;

    @SerializedName("android_unlock")
    public String unLock;

    @SerializedName("create_post_level")
    public int createPostLevel;

    @SerializedName("tips")
    public SwitchOption switchOption;

    @SerializedName("reddot")
    public TagRedots redotTags;

    /**
     * 启动主界面默认tag数据
     */
    @SerializedName("landing_tab")
    public String mainLandingTab;

    /**
     * 额外的ApiOption
     */
    @SerializedName("prometheus")
    public ExtraOption extraOption;

    /**
     * True when the tips object came with the response; switchOption is null otherwise, so callers
     * check this first.
     */
    public boolean hasSwitchOption() {
        return switchOption != null;
    }
}
