/*
 * Background task that restores the saved login state, reports a logged-in or not-logged-in
 * analytics event, then fetches extra settings if they are not yet present.
 */
package com.drarario.daily;

import com.drarario.daily.logic.stats.AnalyticsTracker;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.logic.user.UserManager;
import com.drarario.daily.receiver.settings.ExtraSettingManager;

class LoginStateInitTask extends BackgroundTask {

    final FSMain main;

    LoginStateInitTask(FSMain main) {
        this.main = main;
    }

    @Override
    protected void doWork() {
        // Restoring must come before isLoggedIn so that the reported event reflects the restored
        // state.
        UserManager.getInstance().restoreLoginState(false);
        if (UserManager.getInstance().isLoggedIn()) {
            AnalyticsTracker.onEvent("User_State_Login");
        } else {
            AnalyticsTracker.onEvent("User_State_Notlogin");
        }

        // 获取额外配置的信息
        ExtraSettingManager.getInstance().fetchExtraOptionIfAbsent();
    }
}
