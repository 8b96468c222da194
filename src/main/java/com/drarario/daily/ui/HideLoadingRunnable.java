/*
 * Posted with a delay from MainFragment. When it runs on a live fragment, it marks loading as done
 * and removes the title bar from layout.
 */
package com.drarario.daily.ui;

import android.view.View;

class HideLoadingRunnable implements Runnable {
	
	final MainFragment fragment;
	
	HideLoadingRunnable(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if (fragment.isAlive) {
			fragment.loadStatus.onSuccess();
			fragment.titleBar.setVisibility(View.GONE);
		}
	}
}
