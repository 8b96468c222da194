/*
 * Reports the version name and channel compiled into BuildConfig. installApk hands a file path to
 * the system package installer as a file URI.
 */
package com.drarario.daily.util;

import android.content.Intent;
import android.net.Uri;

import com.drarario.daily.AppContext;
import com.drarario.daily.BuildConfig;

import java.io.File;

public class AppInfo {

	public static String getVersionName() {
		return BuildConfig.VERSION_NAME;
	}

	public static String getChannel() {
		return BuildConfig.CHANNEL;
	}

	/**
	 * Opens the APK installer on the file
	 */
	public static void installApk(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// This flag is required when the context that starts the activity is not itself an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContext.getContext().startActivity(intent);
	}
}
