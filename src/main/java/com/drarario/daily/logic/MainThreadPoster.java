package com.drarario.daily.logic;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper
 */
public class MainThreadPoster extends Handler {

	public MainThreadPoster() {
		// Always the main looper, so posted work runs on the UI thread whatever thread creates it.
		super(Looper.getMainLooper());
	}

	/**
	 * Drops the callbacks and messages of the token, all of them for null
	 */
	public void detach(Object token) {
		removeCallbacksAndMessages(token);
	}
}
