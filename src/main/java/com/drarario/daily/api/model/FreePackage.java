/*
 * Gson-mapped free package entry pairing a string ID with a free count held as a long, 0 when
 * absent.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreePackage implements Serializable {

  private static final long serialVersionUID = 2475988509434221575L;

  /** 免费数量 */
  @SerializedName("free_count")
  public long freeCount;

  /** ID */
  @SerializedName("ID")
  public String id;
}
