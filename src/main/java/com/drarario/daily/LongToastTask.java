/*
 * Runnable that shows a long toast with the given text using the application context.
 */
package com.drarario.daily;

import android.widget.Toast;

final class LongToastTask implements Runnable {

	final String message;

	LongToastTask(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_LONG).show();
	}
}
