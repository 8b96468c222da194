/*
 * Receives the chosen advert, stores it on the activity, sets the countdown from its time and
 * hands it to the advert fragment for display.
 */
package com.drarario.daily;

import com.drarario.daily.api.model.Advert;

class AdvertLoadCallback implements FSplashActivity.AdvertCallback {

    final FSplashActivity activity;

    AdvertLoadCallback(FSplashActivity activity) {
        this.activity = activity;
    }

    /*
     * Callback of advert
     */
    @Override
    public void onAdvert(Advert advert) {
        // The advert is stored before the next step reads its time; with time 3, skipCount starts
        // at 4, and the handler decrements before showing, so the first label reads 3.
        activity.advert = advert;

        // Show the advert image
        activity.skipCount = activity.advert.time + 1;
        activity.advertFragment.setAdvert(advert);
    }

}
