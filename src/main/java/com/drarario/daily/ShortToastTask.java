/*
 * Runnable that shows a short toast with the given text using the application context.
 */
package com.drarario.daily;

import android.widget.Toast;

final class ShortToastTask implements Runnable {

	final String message;

	ShortToastTask(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
