/*
 * Sends a Volley POST and parses the JSON reply with Gson into a given class. The result goes to a
 * Response.Listener, while errors go to the ErrorListener kept by the base class. Headers supplied
 * by the caller replace the default headers entirely.
 */
package com.drarario.daily.api.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Handle post request of json type
 *
 */
public class JsonPostRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Class<T> responseClass;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public JsonPostRequest(String url, Class<T> responseClass, Map<String, String> headers, Response.Listener<T> listener,
                           Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);

        this.responseClass = responseClass;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to the base headers; a non-null map is returned as is, so it must
        // include every header the request needs.
        return (headers != null) ? headers : super.getHeaders();
    }

    /**
     * listener is called without a null check, so it must be non-null.
     */
    @Override
    protected void deliverResponse(T response) {
        // Delivering parsed data to user
        listener.onResponse(response);
    }

    /**
     * An encoding that cannot be decoded and malformed JSON both become a ParseError, which routes
     * the failure to the error listener instead of throwing.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Parsing data into element
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(gson.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

}
