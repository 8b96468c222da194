/*
 * Reacts to a sex setting change by posting a content refresh to FSMain's handler 100 ms later,
 * but only while FSMain is alive at the moment of the change.
 */
package com.drarario.daily;

import com.drarario.daily.logic.setting.Setting;
import com.drarario.daily.logic.setting.SettingManager;
import com.drarario.daily.util.Logger;

class SexSettingListener extends SettingManager.EmptySettingListener {

    final FSMain main;

    SexSettingListener(FSMain main) {
        this.main = main;
    }

    @Override
    public void onSexChanged(Setting setting) {
        if (main.isAlive) {
            // The log line calls setting.toString, so the setting passed in must be non-null.
            Logger.debug(FSMain.TAG, "onSexSettingChanged, setting: " + setting.toString());
            main.handler.postDelayed(new SettingRefreshRunnable(this), 100L);
        }
    }

    @Override
    public void onAllChanged(Setting setting) {
        // All-settings changes trigger nothing.
    }
}
