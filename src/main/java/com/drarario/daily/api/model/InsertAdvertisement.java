/*
 * Gson-mapped advert card: a title and subtitle, a cover image, a link, a statistics key, an
 * excerpt, a star rating and the author's name and avatar.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsertAdvertisement implements Serializable {

  private static final long serialVersionUID = 2815097041907512453L;

  @SerializedName("title") // 广告标题
  public String title;

  /**
   * Holds the second_title value under the field name tuiguang.
   */
  @SerializedName("second_title") // 广告副标题
  public String tuiguang;

  @SerializedName("image") // 封面图片链接
  public String image;

  @SerializedName("link") // 链接
  public String link;

  @SerializedName("statistics_key") // 统计标签
  public String statisticsKey;

  @SerializedName("desc") // 内容摘要
  public String excerpt;

  /**
   * Read as a float, so fractional ratings such as 3.5 are kept; 0 when absent.
   */
  @SerializedName("star") // 星星指数
  public float starIndex;

  @SerializedName("author_name") // 作者 name
  public String authorName;

  @SerializedName("author_avatar") // 作者 avatar
  public String authorAvatar;

}
