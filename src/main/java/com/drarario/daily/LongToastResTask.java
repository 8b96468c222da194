/*
 * Runnable that shows a long toast for a string resource id using the application context.
 */
package com.drarario.daily;

import android.widget.Toast;

final class LongToastResTask implements Runnable {

	final int resId;

	LongToastResTask(int resId) {
		this.resId = resId;
	}

	@Override
	public void run() {
		Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_LONG).show();
	}
}
