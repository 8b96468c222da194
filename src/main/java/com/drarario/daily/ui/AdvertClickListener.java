/*
 * Click handler for the advert image. It logs an Action_AD click event keyed by the fragment's
 * current advert, then forwards to the fragment's listener when one is set.
 */
package com.drarario.daily.ui;

import android.view.View;

import com.drarario.daily.logic.stats.AnalyticsParams;
import com.drarario.daily.logic.stats.AnalyticsTracker;

class AdvertClickListener implements View.OnClickListener {
	
	final AdvertFragment advertFragment;
	
	AdvertClickListener(AdvertFragment fragment) {
		this.advertFragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		AnalyticsTracker.trackEvent("Action_AD", AnalyticsParams.buildClickParams(this.advertFragment.advert.statisticsKey));
		if (this.advertFragment.listener != null) {
			this.advertFragment.listener.onAdvertClicked();
		}
	}
}
