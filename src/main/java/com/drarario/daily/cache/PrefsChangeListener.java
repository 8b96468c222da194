/*
 * Logs the key of each preference change under ConfigStore's tag and does nothing else;
 * ConfigStore creates one per instance.
 */
package com.drarario.daily.cache;

import android.content.SharedPreferences;

import com.drarario.daily.util.Logger;

class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final ConfigStore owner;

	PrefsChangeListener(ConfigStore owner) {
		this.owner = owner;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		Logger.debug(ConfigStore.TAG, "onSharedPreferenceChanged -> " + key);
	}
}
