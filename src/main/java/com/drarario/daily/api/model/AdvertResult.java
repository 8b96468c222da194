/*
 * Response envelope whose data field Gson maps to a single Advert, next to the inherited status,
 * message and popup fields.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class AdvertResult extends EntityBase {

  private static final long serialVersionUID = -6851192315266444389L;

  /**
   * 数据内容
   */
  @SerializedName("data")
  public Advert advert;
}
