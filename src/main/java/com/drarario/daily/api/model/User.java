/*
 * User profile mapped from JSON by Gson, with level progress and ban state kept in nested
 * UserLevel and UserStatus objects. The helper methods read those nested objects and fall back to
 * 0, "0/0", false or an empty string when either object is absent, so callers need no null checks
 * of their own. All three classes implement Serializable, so a User can go through Java
 * serialization together with its nested parts.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    private static final long serialVersionUID = 1411813528868139709L;

    @SerializedName("ID")
    public long id;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * Without a SerializedName, Gson reads this from a key spelled exactly "signature".
     */
    public String signature = "";
    @SerializedName("login_type")
    public String loginType;
    @SerializedName("user_registered")
    public int registered;
    @SerializedName("exp")
    public int exp;
    @SerializedName("rexp")
    public int rexp;
    @SerializedName("level")
    public UserLevel level;
    @SerializedName("status")
    public UserStatus status;
    @SerializedName("follow_count")
    public int followCnt;
    @SerializedName("follow_tag_count")
    public int followTagCnt;
    @SerializedName("follow_user_count")
    public int followUserCnt;
    @SerializedName("fans_count")
    public int fansCnt;
    @SerializedName("post_count")
    public int postCnt;
    @SerializedName("like_count")
    public int likeCnt;
    @SerializedName("following")
    public int following; // 1表示已经是follow

    /**
     * Only the exact value 1 counts as following; 0 or any other number returns false.
     */
    public boolean isFollowing() {
        return following == 1;
    }

    public boolean hasRexp() {
        return rexp > 0;
    }

    public int getLevelValue() {
        return level == null ? 0 : level.level;
    }

    public int getLevelMolecular() {
        return level == null ? 0 : level.molecular;
    }

    public int getLevelDenominator() {
        return level == null ? 0 : level.denominator;
    }

    /**
     * Example: molecular 30 and denominator 100 give "30/100"; a missing level gives "0/0".
     */
    public String getLevelProgress() {
        return level == null ? "0/0" : level.molecular + "/" + level.denominator;
    }

    public boolean isBanned() {
        return status == null ? false : (1 == status.ban);
    }

    /**
     * Can still return null when status exists but its reason was never set.
     */
    public String getBanReason() {
        return status == null ? "" : status.reason;
    }

    /**
     * Debug dump that prints the signature under the label "s" and leaves out avatar, registered,
     * exp, rexp, status and following.
     */
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("\n");
        buffer.append("*************************************************").append("\n");
        buffer.append("id -> " + id).append("\n");
        buffer.append("displayName -> " + displayName).append("\n");
        buffer.append("level -> " + getLevelValue()).append("\n");
        buffer.append("s -> " + signature).append("\n");
        buffer.append("loginType -> " + loginType).append("\n");
        buffer.append("postCnt -> " + postCnt).append("\n");
        buffer.append("likeCnt -> " + likeCnt).append("\n");
        buffer.append("fansCnt -> " + fansCnt).append("\n");
        buffer.append("followCnt -> " + followCnt).append("\n");
        buffer.append("followTagCnt -> " + followTagCnt).append("\n");
        buffer.append("followUserCnt -> " + followUserCnt).append("\n");
        buffer.append("\n").append("\n");
        return buffer.toString();
    }

}
