/*
 * Gson-mapped H5 game entry with an int ID, icon, name, description and link.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class H5Game implements Serializable {

  private static final long serialVersionUID = 361474083074033233L;

  @SerializedName("ID")
  public int id;

  @SerializedName("icon")
  public String icon;

  @SerializedName("name")
  public String name;

  @SerializedName("desc")
  public String desc;

  @SerializedName("shulink")
  public String link;

  /**
   * Builds a multi-line debug string with id, name and link only; icon and desc are left out, and
   * the text opens with one newline and ends with three.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("\n");
    sb.append("id -> " + id).append("\n");
    sb.append("name -> " + name).append("\n");
    sb.append("link -> " + link).append("\n");
    sb.append("\n");
    sb.append("\n");
    return sb.toString();
  }

}
