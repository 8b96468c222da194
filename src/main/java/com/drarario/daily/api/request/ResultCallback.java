package com.drarario.daily.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Callback of a request; as the request's error listener it hands the error to onError
 */
public interface ResultCallback<T> extends Response.ErrorListener {

    public void onSuccess(T result);

    public void onError(VolleyError error);

    /**
     * Lets a callback go straight to Volley as the error listener, with errors reaching onError.
     */
    @Override
    default void onErrorResponse(VolleyError error) {
        onError(error);
    }
}
