/*
 * Sends events nowhere: both methods only write a debug log line under one tag, with the params
 * map printed through its toString.
 */
package com.drarario.daily.logic.stats;

import com.drarario.daily.util.Logger;

import java.util.Map;

/**
 * No analytics service here: the events are logged
 */
public class AnalyticsTracker {

	private static final String TAG = "AnalyticsTracker";

	public static void onEvent(String name) {
		Logger.d(TAG, "onEvent " + name);
	}

	public static void trackEvent(String name, Map<String, String> params) {
		Logger.d(TAG, "trackEvent " + name + " " + params);
	}
}
