/*
 * Response envelope whose data field Gson maps to an H5Games list, beside the inherited status
 * fields.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class H5GamesResult extends EntityBase {

  private static final long serialVersionUID = -2621755600806617127L;

  /**
   * 数据内容List []<br/>
   */
  @SerializedName("data")
  public H5Games h5Games;

}
