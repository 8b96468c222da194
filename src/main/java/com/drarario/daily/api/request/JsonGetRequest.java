/*
 * Performs an uncached Volley GET. Gson parses the response body into the runtime class of a
 * sample model, and the result goes to a ResultCallback that also serves as the error listener.
 * After onSuccess, a listener that also implements PopupListener receives the popup of an
 * EntityBase response. Both success and error delivery end with release(), which drops the
 * listener, Gson and type, so the instance holds no callback afterwards.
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
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class JsonGetRequest<T> extends Request<T> {

    private static final String TAG = "GetRequest";

    private ResultCallback listener;
    private Gson gson;
    private Type type;

    public JsonGetRequest(String url, T model, ResultCallback listener) {
        super(Method.GET, url, listener);

        this.listener = listener;
        gson = new Gson();
        // The model supplies only its runtime class, so it must be non-null, and any type
        // arguments it had are lost.
        type = model.getClass();

        // Disable response caching
        setShouldCache(false);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        Log.d(TAG, "****************************************************");
        Log.d(TAG, "parseNetworkResponse");

        Response<T> result = null;
        try {
            // The charset comes from the Content-Type header; Volley's parser uses ISO-8859-1 when
            // none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            Logger.debug(TAG, json);

            Object jsonObj = gson.fromJson(json, type);

            result = (Response<T>) Response.success(jsonObj, HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        Log.d(TAG, "deliverResponse");
        if (null != listener) {
            // onSuccess always runs before the popup handling below, so the data is delivered
            // before any popup is raised.
            listener.onSuccess(response);
        }

        // Extra popup handler
        if (null != this.listener && null != response && (this.listener instanceof PopupListener) && (response instanceof EntityBase)) {
            EntityBase model = (EntityBase) response;
            if (model.hasPopup()) {
                // Handle the popup after data fetched
                ((PopupListener) this.listener).onPopup(model.popup);
            }
        }

        release();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The base class forwards the error to the ResultCallback passed as error listener; the
        // message lookup below only feeds the log.
        super.deliverError(error);

        Log.d(TAG, "deliverError");
        String msg = ErrorMessages.getErrorMessage(error, AppContext.getContext());
        Log.e(TAG, "VolleyError -> " + msg + " : " + error.toString());

        release();
    }

    private void release() {
        Logger.debug(TAG, "GetRequest.release");
        listener = null;
        type = null;
        gson = null;
    }
}
