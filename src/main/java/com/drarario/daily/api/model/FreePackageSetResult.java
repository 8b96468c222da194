/*
 * Response envelope whose data field Gson maps to a FreePackageSet, beside the inherited status
 * fields.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class FreePackageSetResult extends EntityBase {

  private static final long serialVersionUID = -2212751353478561405L;

  /** 数据内容 */
  @SerializedName("data")
  public FreePackageSet freePackageSet;

}
