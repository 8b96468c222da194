/*
 * Gson-mapped free package configuration: share text, the package list, an approval flag kept as
 * an int, an unlock type, download lock details and a link.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreePackageSet implements Serializable {

  private static final long serialVersionUID = -6881743774148893412L;

  @SerializedName("share_text")
  public String shareText;

  @SerializedName("free_packages")
  public FreePackages freePackages;

  /**
   * 是否被审核通过
   */
  @SerializedName("approved")
  public int approved;

  /**
   * 解锁方式
   */
  @SerializedName("unlock_type")
  public String unlockType;

  /**
   * 下载锁信息
   */
  @SerializedName("downlod_lock")
  public DownloadLock downloadLock;

  /**
   * Read from the same android_drarario key as AppConfigData.androidDrarario.
   */
  @SerializedName("android_drarario")
  public String androidDrarario;

}
