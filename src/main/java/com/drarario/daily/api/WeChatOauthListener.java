/*
 * Volley success listener that parses the raw response string with Gson into a WeChatOauth and
 * passes the result to the stored callback's onSuccess.
 */
package com.drarario.daily.api;

import com.android.volley.Response;
import com.drarario.daily.api.model.WeChatOauth;
import com.drarario.daily.api.request.ResultCallback;
import com.google.gson.Gson;

final class WeChatOauthListener implements Response.Listener<String> {

    final ResultCallback callback;

    WeChatOauthListener(ResultCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onResponse(String response) {
        // Without a callback, the response is not parsed at all.
        if (this.callback != null) {
            Gson gson = new Gson();
            WeChatOauth oauth = gson.fromJson(response, WeChatOauth.class);
            this.callback.onSuccess(oauth);
        }
    }

}
