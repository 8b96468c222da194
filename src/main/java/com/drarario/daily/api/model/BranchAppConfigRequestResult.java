/*
 * Response envelope for an app configuration whose data holds a link, an unlock type, free
 * packages, a banner and an approval status checked through isApproved.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class BranchAppConfigRequestResult extends EntityBase {

  private static final long serialVersionUID = -2294432476326262857L;

  /**
   * Values compared against AppConfigData.approved; only APPROVE_DONE counts as approved.
   */
  public static final int APPROVE_DOING = 0; // 审核中
  public static final int APPROVE_DONE = 1;  // 审核通过

  /** 数据内容 */
  @SerializedName("data")
  public AppConfigData data;

  public class AppConfigData {

    @SerializedName("android_drarario")
    public String androidDrarario; // drarario app 链接

    @SerializedName("unlock_type")
    public String unlockType; // 解锁方式

    @SerializedName("free_packages")
    public FreePackages freePackages;

    @SerializedName("advertising_banner")
    public AdvertisingBanner banner;

    @SerializedName("approved")
    public int approved; // 审核结果

    /**
     * Any other value, including the int default 0 when the JSON lacks approved, reads as not
     * approved.
     */
    public boolean isApproved() {
      return (APPROVE_DONE == approved);
    }

  }

}
