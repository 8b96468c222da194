/*
 * Response envelope whose data field Gson maps to a HotPostBoxes list of titled groups.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class HotPostBoxesResult extends EntityBase {

  private static final long serialVersionUID = 7434141877415857697L;

  /**
   * 数据内容List []<br/>
   */
  @SerializedName("data")
  public HotPostBoxes hotPostBoxes;

}
