/*
 * Volley GET request that hands the response body as a string to a ResultCallback, then, for
 * EntityBase responses, passes any popup to a PopupListener. The listener reference is dropped
 * after a success or an error is delivered, so a later delivery reaches no callback through this
 * class. Response caching is turned off in the constructor.
 */
package com.drarario.daily.api.request;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.drarario.daily.AppContext;
import com.drarario.daily.api.model.EntityBase;
import com.drarario.daily.util.Logger;

import java.io.UnsupportedEncodingException;

public class StringRequest<T> extends Request<T> {

  private static final String TAG = "StringRequest";

  private ResultCallback listener = null;

  public StringRequest(String url, ResultCallback listener) {
    // The listener is also passed as Volley's error listener, so super.deliverError reaches it;
    // the same object is kept for success delivery.
    super(Method.GET, url, listener);
    this.listener = listener;

    // 设置请求缓存策略：不进行缓存
    setShouldCache(false);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected Response<T> parseNetworkResponse(NetworkResponse response) {
    Log.d(TAG, "****************************************************");
    Log.d(TAG, "parseNetworkResponse");
    Response<T> resp = null;

    try {

      String parsed = reincode(response);

      // The decoded string becomes the response T through an unchecked cast, with cache headers
      // parsed from the response.
      resp = (Response<T>) Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));

    } catch (UnsupportedEncodingException e) {
      // An unknown charset name becomes a ParseError, which Volley sends to deliverError.
      resp = Response.error(new ParseError(e));
    }

    return resp;
  }

  /**
   * 重新设定编码读数据
   */
  private String reincode(NetworkResponse response) throws UnsupportedEncodingException {

    // The charset comes from the Content-Type header; Volley's parser falls back to ISO-8859-1
    // when none is given.
    String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

    Logger.debug(TAG, parsed);

    return parsed;
  }

  /**
   * The popup is shown after onSuccess, and only when the response is an EntityBase and the
   * listener is a PopupListener.
   */
  @Override
  protected void deliverResponse(T response) {
    Log.d(TAG, "deliverResponse");
    if (this.listener != null) {
      listener.onSuccess(response);
    }

    // All of these must hold: a listener, a non-null response, a PopupListener listener and an
    // EntityBase response with a popup.
    if (this.listener != null && response != null) {
      if (this.listener instanceof PopupListener) {
        if (response instanceof EntityBase) {
          EntityBase base = (EntityBase) response;
          if (base.hasPopup()) {
            PopupListener pi = (PopupListener) this.listener;
            pi.onPopup(base.popup);
          }
        }
      }
    }

    /**
     * 请求成功销毁各种资源
     */
    this.release();
  }

  @Override
  public void deliverError(VolleyError error) {
    // Volley's base implementation notifies the error listener before the message is logged and
    // the field is cleared.
    super.deliverError(error);
    Log.d(TAG, "deliverError");
    // Logs the mapped user-facing message next to the raw error; nothing is shown to the user
    // here.
    Log.e(TAG, "VolleyError -> " + ErrorMessages.getErrorMessage(error, AppContext.getContext()) + " : " + error.toString());

    /**
     * 请求失败销毁各种资源
     */
    this.release();
  }

  /**
   * 销毁各种资源
   */
  private void release() {
    // Clearing the field stops later success and popup deliveries from reaching the callback
    // through this class.
    Logger.debug(TAG, "StringRequest.release");
    // 销毁监听
    this.listener = null;
  }

}
