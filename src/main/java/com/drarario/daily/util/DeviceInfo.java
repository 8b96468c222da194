/*
 * Reads the device's ANDROID_ID, giving an empty string when the platform returns null, and its
 * model name. openInBrowser opens a URL with an ACTION_VIEW intent in a new task.
 */
package com.drarario.daily.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.drarario.daily.AppContext;

public class DeviceInfo {

	public static String getDeviceId() {
		String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getDeviceCode() {
		return Build.MODEL;
	}

	/**
	 * Opens the url in the browser
	 */
	public static void openInBrowser(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContext.getContext().startActivity(intent);
	}
}
