/*
 * Starts two in-package services by action string when AppConfig.extraServiceEnabled is true, each
 * with the caller's from label as an extra; startESService is the public entry and starts them in
 * order, and when the flag is off it only logs.
 */
package com.drarario.daily;

import android.content.Context;
import android.content.Intent;

import com.drarario.daily.config.AppConfig;
import com.drarario.daily.util.Logger;

public class ExtraServiceHelper {

    private static final String TAG = "ESSHelper";

    public static final String EXTRA_FROM = "from";

    /**
     * setPackage restricts the implicit action to this app's own package, and the service is
     * started through the application context; a null context makes the call do nothing.
     */
    private static void startExtraERMService(Context context, String from) {
        if (context != null) {
            Logger.debug(TAG, "startExtraERMService");
            Intent intent = new Intent();
            intent.setAction("com.drarario.daily.receiver.extra.fserm.START");
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_FROM, from);
            context.getApplicationContext().startService(intent);
        }
    }

    private static void startExtraERSService(Context context, String from) {
        if (context != null) {
            Logger.debug(TAG, "startExtraERSService");
            Intent intent = new Intent();
            intent.setAction("com.drarario.daily.receiver.extra.fsers.START");
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_FROM, from);
            context.getApplicationContext().startService(intent);
        }
    }

    public static void startESService(Context context, String from) {
        Logger.debug(TAG, "startESService, from = " + from + ", enable = " + AppConfig.extraServiceEnabled);
        if (AppConfig.extraServiceEnabled) {
            startExtraERMService(context, from);
            startExtraERSService(context, from);
        }
    }

}
