/*
 * Gson-mapped hot post entry: a cover image URL, a link and a title, each kept as a string.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotPost implements Serializable {

  private static final long serialVersionUID = 8743379441694224062L;

  @SerializedName("cover")
  public String cover;

  @SerializedName("link")
  public String link;

  @SerializedName("title")
  public String title;

}
