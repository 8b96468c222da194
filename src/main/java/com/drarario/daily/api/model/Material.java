/*
 * Gson-mapped frame or sticker material: ids, original and thumbnail URLs, title, date,
 * description, delete marker and type strings from the JSON, plus unannotated fields such as an
 * offline path and flags that the comment below marks as filled by hand.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Material implements Serializable {

  private static final long serialVersionUID = 5394693752606025162L;

  /**
   * Type tokens that isFrame and isPaster compare, ignoring case, against both frameType and type.
   */
  public static final String TYPE_FRAME = "frame";
  public static final String TYPE_PASTER = "paster";

  public static final String FLAG_FRAME = "material_frame";
  public static final String FLAG_PASTER = "material_paster";

  public static final String FLAG_PKG = "material_pkg";

  @SerializedName("ID")
  public long id;
  @SerializedName("set_id")
  public long frameSetId; // 素材包ID
  @SerializedName("frame_url")
  public String urlOrgin; // 原图路径
  @SerializedName("frame_small")
  public String url; // 缩略图路径
  @SerializedName("frame_title")
  public String title;
  @SerializedName("frame_date")
  public String date;
  @SerializedName("desc")
  public String desc;
  @SerializedName("del")
  public String del; // 是否已删除
  @SerializedName("type")
  public String type; //类型
  @SerializedName("frame_type")
  public String frameType; // frame和paster的区分标识
  // 以下是手动填充
  public String offlineUri; // 本地路径
  public String downloadDrararioUrl;
  public String imageUrl; // 网络路径
  /**
   * Both flags start false and keep that value until code sets them.
   */
  public boolean isOffline = false; // 是否是本地加载
  public boolean isFreeMaterial = false;

  /**
   * True when either frameType or type equals frame ignoring case; e.g. type FRAME with a null
   * frameType still returns true. If the two fields disagree, isFrame and isPaster can both be
   * true.
   */
  public boolean isFrame() {
    return (TYPE_FRAME.equalsIgnoreCase(frameType) || TYPE_FRAME.equalsIgnoreCase(type));
  }

  public boolean isPaster() {
    return (TYPE_PASTER.equalsIgnoreCase(frameType) || TYPE_PASTER.equalsIgnoreCase(type));
  }

}
