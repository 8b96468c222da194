/*
 * Runnable that shows a short toast for a string resource id using the application context.
 */
package com.drarario.daily;

import android.widget.Toast;

final class ShortToastResTask implements Runnable {

	final int resId;

	ShortToastResTask(int resId) {
		this.resId = resId;
	}

	@Override
	public void run() {
		Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
	}
}
