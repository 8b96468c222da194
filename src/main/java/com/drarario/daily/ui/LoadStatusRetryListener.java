/*
 * Retry listener that MainFragment registers on its load-status container, keeping a reference to
 * that fragment.
 */
package com.drarario.daily.ui;

import com.drarario.daily.view.LoadStatusContainer;

class LoadStatusRetryListener implements LoadStatusContainer.OnRetryListener {
	
	final MainFragment fragment;
	
	LoadStatusRetryListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRetry() {
	}
}
