/*
 * Thin static wrappers over android.util.Log: debug and d log at debug level, error and e at error
 * level. The Throwable-only overloads log the throwable's string form as the message, or "null"
 * for a null throwable.
 */
package com.drarario.daily.util;

import android.util.Log;

/**
 * Logs to android.util.Log
 */
public class Logger {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}

	public static void error(String tag, Throwable throwable) {
		Log.e(tag, String.valueOf(throwable), throwable);
	}

	public static void e(String tag, Throwable throwable) {
		Log.e(tag, String.valueOf(throwable), throwable);
	}

	public static void e(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
