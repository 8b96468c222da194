/*
 * Response envelope whose data field Gson maps to a flat HotPosts list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class HotLinkBoxResult extends EntityBase {

  @SerializedName("data")
  public HotPosts linkData;
}
