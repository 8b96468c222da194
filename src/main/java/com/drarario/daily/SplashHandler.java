/*
 * Runs the advert countdown on the thread that created the handler: each MSG_SHOW_ADVERT
 * decrements skipCount, shows the remaining seconds and schedules the next tick.
 */
package com.drarario.daily;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

    final FSplashActivity activity;

    SplashHandler(FSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case FSplashActivity.MSG_SHOW_ADVERT:
                if (activity.skipCount > 0) {
                    activity.skipCount--;

                    activity.advertFragment.advertTextView.setText(activity.skipCount + " 秒");
                    // With skipCount at 4, the labels read 3, 2 and 1 a second apart, then 0; at 0
                    // the message is posted at once, and the guard above ends the loop.
                    if (activity.skipCount >= 1) {
                        sendEmptyMessageDelayed(FSplashActivity.MSG_SHOW_ADVERT, 1000);
                    } else {
                        sendEmptyMessage(FSplashActivity.MSG_SHOW_ADVERT);
                    }
                }
                break;
        }
        super.handleMessage(msg);
    }
}
