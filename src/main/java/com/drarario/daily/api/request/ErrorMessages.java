/*
 * Turns a Volley error into a user-facing string: the error class picks a StringRes message, and
 * for some server errors the text is read from an error key in the response's JSON body.
 */
package com.drarario.daily.api.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.drarario.common.res.StringRes;
import com.google.gson.Gson;

import org.apache.http.HttpStatus;

import java.util.Map;

public class ErrorMessages {


  /**
   * Takes Object rather than VolleyError, so anything can be passed; the context resolves the
   * StringRes strings.
   */
  public static String getErrorMessage(Object error, Context context) {

    String errmsg;

    // Checks run in order: timeout, server, auth, network, then the generic fallback; null or a
    // non-Volley object falls through to the generic message, since instanceof is false for both.
    if (error instanceof TimeoutError) {
      errmsg = context.getString(StringRes.errorTimeout);
    } else if (isServerError(error)) {
      errmsg = getServerErrorMessage(error, context);

    } else if (isAuthError(error)) {
      errmsg = context.getString(StringRes.errorAuthFailure);

    } else if (isNetworkError(error)) {
      errmsg = context.getString(StringRes.errorNetwork);

    } else {
      errmsg = context.getString(StringRes.errorGeneric);
    }

    return errmsg;

  }

  private static boolean isNetworkError(Object error) {
    // NoConnectionError and NetworkError both give the network message.
    return (error instanceof NetworkError || error instanceof NoConnectionError);
  }

  private static boolean isAuthError(Object error) {
    return (error instanceof AuthFailureError);
  }

  private static boolean isServerError(Object error) {
    return (error instanceof ServerError);
  }

  private static String getServerErrorMessage(Object error, Context context) {
    String errMsg;
    // The cast relies on the caller having already matched ServerError, a VolleyError subclass.
    VolleyError volleyError = (VolleyError)error;
    NetworkResponse networkResponse = volleyError.networkResponse;

    if (networkResponse != null) {
      // Only 422, 404 and 401 read the response body; any other status, such as 500, gives the
      // server-unreachable string.
      switch (networkResponse.statusCode) {
        case HttpStatus.SC_UNPROCESSABLE_ENTITY: // 422: Unprocessable Entity
        case HttpStatus.SC_NOT_FOUND: // 404: Not Found
        case HttpStatus.SC_UNAUTHORIZED: { // 401:
          try {
            // Decoded with the platform default charset, not a charset from the response headers.
            String body = new String(networkResponse.data);
            // Expects a flat JSON object of strings; e.g. a body of {"error":"bad token"} gives
            // bad token, while a body with no error key or one that fails to parse falls back to
            // the Volley message, which may be null.
            Map<String, String> map = new Gson().fromJson(body, new MapTypeToken().getType());
            if (map != null && map.containsKey("error")) {
              errMsg = map.get("error");
            } else {
              errMsg = volleyError.getMessage();
            }
          } catch (Exception e) {
            errMsg = volleyError.getMessage();
            e.printStackTrace();
          }
          break;
        }
        default:
          errMsg = context.getString(StringRes.errorServerNotReachable);
          break;
      }
    } else {
      // With no network response there is no status code, so the generic message is used.
      errMsg = context.getString(StringRes.errorGeneric);
    }

    return errMsg;
  }

}
