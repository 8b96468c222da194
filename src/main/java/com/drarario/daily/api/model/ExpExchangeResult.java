/*
 * Response envelope whose data field Gson maps to one ExpExchange, beside the inherited status
 * fields.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class ExpExchangeResult extends EntityBase {

  private static final long serialVersionUID = -1012517850033888061L;

  /** 数据内容 */
  @SerializedName("data")
  public ExpExchange expExchange;

}
