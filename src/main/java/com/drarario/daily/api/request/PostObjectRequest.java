/*
 * Sends an uncached Volley POST whose form fields come from a caller's map. Gson parses the reply
 * into the runtime class of a sample model, and the result goes to a ResultCallback that also acts
 * as the error listener. After onSuccess, a callback that also implements PopupListener receives
 * the popup of an EntityBase response. Both delivery paths end in release(), which drops the
 * callback, Gson and type, while params stays set.
 */
package com.drarario.daily.api.request;

import android.util.Log;

import com.android.volley.AuthFailureError;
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
import java.util.Map;

public class PostObjectRequest<T> extends Request<T> {
	
	private static final String TAG = "PostObjectRequest";
	
	private ResultCallback listener;
	private Gson gson;
	private Type type;
	private Map<String, String> params;

	public PostObjectRequest(String url, Map<String, String> map, T model, ResultCallback listener) {
		super(Method.POST, url, listener);
		
		this.listener = listener;
		this.gson = new Gson();
		// model must be non-null, and only its runtime class is kept, so any generic type
		// arguments are lost.
		this.type = model.getClass();
		
		// Disable response caching
		setShouldCache(false);
		
		// Volley form-encodes this map as the request body; a null or empty map sends no body.
		this.params = map;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		
		Log.d(TAG, "****************************************************");
		Log.d(TAG, "parseNetworkResponse");
		
		Response<T> result = null;
		try {
			// The charset is read from Content-Type, falling back to Volley's ISO-8859-1 default.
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
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	@Override
	    protected void deliverResponse(T response) {
		Log.d(TAG, "deliverResponse");
        if (null != listener) {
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
        // The base class forwards the error to the ResultCallback given as error listener before
        // the log lines and release() run.
        super.deliverError(error);

        Log.d(TAG, "deliverResponse");
        String msg = ErrorMessages.getErrorMessage(error, AppContext.getContext());
        Log.e(TAG, "VolleyError -> " + msg+" : "+error.toString());

        release();
    }

    private void release() {
        Logger.debug(TAG, "PostObjectRequest.release");

        listener = null;
        type = null;
        gson = null;
    }

}
