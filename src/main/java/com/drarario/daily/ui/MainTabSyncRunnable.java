/*
 * Runs after MainFragment is shown. If options are loaded, a landing tab of index maps to tab 0
 * and video to tab 1, case-insensitively; any other value leaves currentTab as it was.
 */
package com.drarario.daily.ui;

import com.drarario.daily.OptionManager;

class MainTabSyncRunnable implements Runnable {
	
	final MainFragment fragment;
	
	MainTabSyncRunnable(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if (fragment.isAlive) {
			if (OptionManager.getInstance().hasOption()) {
				String mainLandingTab = OptionManager.getInstance().getMainLandingTab();
				if ("index".equalsIgnoreCase(mainLandingTab)) {
					MainFragment.currentTab = MainFragment.TAB_ZERO;
				} else if ("video".equalsIgnoreCase(mainLandingTab)) {
					MainFragment.currentTab = MainFragment.TAB_ONE;
				}
			}
		}
	}
}
