/*
 * Gson-mapped download lock details: an Android link, an image URL, a package name and a
 * statistics key, each kept as a plain string.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadLock implements Serializable {

  /** 下载链接 */
  @SerializedName("android_link")
  public String androidLink;

  @SerializedName("img")
  public String imgUrl;

  @SerializedName("package_name")
  public String packageName;

  @SerializedName("statistics_key")
  public String statisticsKey;

}
