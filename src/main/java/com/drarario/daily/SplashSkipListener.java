/*
 * Handles a skip from the splash: it goes straight to the main screen when the advert's time is
 * zero, and otherwise calls switchContainers(false).
 */
package com.drarario.daily;

import com.drarario.daily.ui.SplashFragment;

class SplashSkipListener implements SplashFragment.OnSplashSkipListener {

    final FSplashActivity activity;

    SplashSkipListener(FSplashActivity activity) {
        this.activity = activity;
    }

    /*
     * On skip
     */
    @Override
    public void onSkip() {
        // A skip has no effect once splashFragment is null.
        if (activity.splashFragment != null) {
            // Jump direclty
            if (activity.advert.time == 0) {
                activity.enterMain();
                return;
            }

            activity.switchContainers(false);
        }
    }

}
