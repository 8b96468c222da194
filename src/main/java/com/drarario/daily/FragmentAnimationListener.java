/*
 * Defers a fragment's API load until its animation ends: onAnimationEnd detaches the listener, so
 * later callbacks from that animation do not reach it, and calls loadApiData only when the
 * fragment's needLoadData flag is set.
 */
package com.drarario.daily;

import android.view.animation.Animation;

import com.drarario.daily.util.Logger;

class FragmentAnimationListener implements Animation.AnimationListener {

    final BaseFragment fragment;
    final String tag;

    FragmentAnimationListener(BaseFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Logger.debug(tag, "enter onAnimationStart");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.setAnimationListener(null);
        Logger.debug(tag, "enter onAnimationEnd");

        Logger.debug(tag, "load api data.");
        if (fragment.needLoadData) {
            fragment.loadApiData();
        }
    }
}
