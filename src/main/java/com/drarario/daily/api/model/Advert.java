/*
 * Gson-mapped advert payload holding an image URL, a click-through link, a statistics key and a
 * display duration, serializable as a whole.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Advert implements Serializable {

  private static final long serialVersionUID = -5062163505490141018L;

  /**
   * 广告图片地址
   */
  @SerializedName("img")
  public String img;

  /**
   * 点击后跳转链接
   */
  @SerializedName("shulink")
  public String shulink;

  /**
   * 统计标识
   */
  @SerializedName("statistics_key")
  public String statisticsKey;

  /**
   * 广告持续时间
   */
  @SerializedName("time")
  public int time;
  
  /**
   * True only when the image and link are both non-empty and the duration is positive; e.g. time 0
   * or a null link makes the advert invalid.
   */
  public boolean isValid() {
    return !TextUtils.isEmpty(img) && !TextUtils.isEmpty(shulink) && time > 0;
  }

}
