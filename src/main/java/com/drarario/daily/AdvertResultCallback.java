/*
 * Turns the result of an advert fetch into one advert for an AdvertCallback: the fetched advert on
 * success, or the advert the activity already holds when the fetch fails or returns none.
 */
package com.drarario.daily;

import com.android.volley.VolleyError;
import com.drarario.daily.api.model.AdvertResult;
import com.drarario.daily.api.request.ResultCallback;

class AdvertResultCallback implements ResultCallback<AdvertResult> {

    final FSplashActivity activity;

    final FSplashActivity.AdvertCallback callback;

    AdvertResultCallback(FSplashActivity activity, FSplashActivity.AdvertCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /*
     * Fetch failed
     */
    @Override
    public void onError(VolleyError error) {
        // With a null callback, both outcomes do nothing.
        if (callback != null) {
            callback.onAdvert(activity.advert);
        }
    }

    /*
     * Fetch result
     */
    @Override
    public void onSuccess(AdvertResult result) {
        if (callback != null) {
            callback.onAdvert(result.advert != null ? result.advert : activity.advert);
        }
    }

}
