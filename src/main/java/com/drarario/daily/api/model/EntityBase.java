/*
 * Base for the response envelopes: Gson fills the status code, message and optional popup, and the
 * three checks let callers branch on success, on a message to show, or on a popup to display.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.drarario.daily.api.ErrorCodes;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EntityBase implements Serializable {

  private static final long serialVersionUID = -3487424361834902459L;

  /**
   * Read from the JSON key error although it holds the status code; when absent it stays 0, and
   * isSuccess compares it with ErrorCodes.ERR_SUCCESS.
   */
  @SerializedName("error")
  public int respCode;

  @SerializedName("message")
  public String message;

  /**
   * Non-null only when the JSON has a pop object; StringRequest hands it to a PopupListener after
   * onSuccess.
   */
  @SerializedName("pop")
  public Popup popup;

  /**
   * 是否有错误消息
   */
  public boolean hasMessage() {
    return !TextUtils.isEmpty(message);
  }

  /**
   * 是否请求成功 <br/>
   * 成功code为10000
   */
  public boolean isSuccess() {
    return (respCode == ErrorCodes.ERR_SUCCESS);
  }

  /**
   * 是否有弹窗提示
   */
  public boolean hasPopup() {
    return popup != null;
  }
}
