/*
 * Gson-mapped insert item with a type string, a list position and a data payload; the three checks
 * compare type against fixed tokens to tell a recommended topic from a small or a large advert.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsertTransform implements Serializable {

  private static final long serialVersionUID = 283823302869244664L;

  /** 类型标识:
   * module_recommend_tag 推荐话题
   * module_ad_large 大广告
   * module_ad_small 小广告 */
  @SerializedName("type")
  public String type;

  @SerializedName("position")
  public int position;

  @SerializedName("data")
  public Objects objects;

  /**
   * 推荐话题
   */
  public boolean isRecommendTopic() {
    // Case-insensitive, so MODULE_RECOMMEND_TAG also matches; a null type makes each of the three
    // checks return false, since equalsIgnoreCase(null) is false.
    return "module_recommend_tag".equalsIgnoreCase(type);
  }

  /**
   * 小广告
   */
  public boolean isSmallAd() {
    return "module_ad_small".equalsIgnoreCase(type);
  }

  /**
   * 大广告
   */
  public boolean isLargeAd() {
    return "module_ad_large".equalsIgnoreCase(type);
  }

}
