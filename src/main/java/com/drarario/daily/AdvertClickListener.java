/*
 * Handles a tap on the splash advert image by cancelling the pending advert timeout, opening the
 * advert's link through the link dispatcher and setting the activity's pendingJump flag.
 * activity.advert must be set before a click arrives.
 */
package com.drarario.daily;

import com.drarario.daily.ui.AdvertFragment;
import com.drarario.daily.ui.FSLinkDispatcher;

class AdvertClickListener implements AdvertFragment.OnAdvertClickListener {

    final FSplashActivity activity;

    // Click listener
    AdvertClickListener(FSplashActivity activity) {
        this.activity = activity;
    }

    /*
     * On advert image clicked
     */
    @Override
    public void onAdvertClicked() {
        // Cancel the timeout task
        activity.delayHandler.removeCallbacks(activity.advertTimeout);

        // Jump to target
        String link = activity.advert.shulink;
        FSLinkDispatcher.getInstance().dispatch(activity, link, null, null);

        activity.pendingJump = true;
    }

}
