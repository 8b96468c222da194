package com.drarario.daily;

import android.content.Context;

/**
 * Holds the application context, set by FSApplication at start.
 */
public class AppContext {

	/**
	 * Null until FSApplication.onCreate calls setContext.
	 */
	private static Context context;

	public static Context getContext() {
		return context;
	}

	static void setContext(Context appContext) {
		context = appContext;
	}
}
