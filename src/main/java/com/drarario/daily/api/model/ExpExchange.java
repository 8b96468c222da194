/*
 * Gson-mapped result of an experience exchange: the exp and rexp counters plus the user's id,
 * display name, login type, avatar and level.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpExchange implements Serializable {

  private static final long serialVersionUID = 2834962481359154336L;

  @SerializedName("exp")
  public int exp;

  @SerializedName("rexp")
  public int rexp;

  @SerializedName("ID")
  public long id;

  @SerializedName("display_name")
  public String displayName;

  @SerializedName("login_type")
  public String loginType;

  @SerializedName("avatar")
  public String avatar;

  @SerializedName("level")
  public UserLevel level;

}
