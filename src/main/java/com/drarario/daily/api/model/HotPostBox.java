/*
 * Gson-mapped titled group of hot posts, whose list key Gson maps to a HotPosts list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotPostBox implements Serializable {

  private static final long serialVersionUID = 4980952713132388974L;

  @SerializedName("title")
  public String title;

  @SerializedName("list")
  public HotPosts posts;



}
