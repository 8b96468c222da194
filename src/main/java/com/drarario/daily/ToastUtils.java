/*
 * Static helpers callable from any thread: each makes a Handler on the main looper and posts a
 * toast task, so the toast shows on a later main-thread pass.
 */
package com.drarario.daily;

import android.os.Handler;
import android.os.Looper;

public class ToastUtils {

	public static void showToast(String text) {
		Handler mainThread = new Handler(Looper.getMainLooper());
		mainThread.post(new ShortToastTask(text));
	}

	public static void showToastLong(String text) {
		Handler mainThread = new Handler(Looper.getMainLooper());
		mainThread.post(new LongToastTask(text));
	}

	public static void showToast(int resId) {
		Handler mainThread = new Handler(Looper.getMainLooper());
		mainThread.post(new ShortToastResTask(resId));
	}

	public static void showToastLong(int resId) {
		Handler mainThread = new Handler(Looper.getMainLooper());
		mainThread.post(new LongToastResTask(resId));
	}

}
