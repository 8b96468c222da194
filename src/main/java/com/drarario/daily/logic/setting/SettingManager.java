/*
 * Lazily creates one manager that owns the user's Setting, read from ConfigStore when the manager
 * is created or a new default when nothing is stored. setSex changes that shared object, saves it
 * through ConfigStore and then calls each registered listener with the same instance. Listeners
 * can therefore see and change the very object the manager keeps.
 */
package com.drarario.daily.logic.setting;

import com.drarario.daily.cache.ConfigStore;

import java.util.ArrayList;

public class SettingManager {

	public interface SettingListener {
		public void onSexChanged(Setting setting);

		public void onAllChanged(Setting setting);
	}

	public static class EmptySettingListener implements SettingListener {
		@Override
		public void onSexChanged(Setting setting) {
		}

		@Override
		public void onAllChanged(Setting setting) {
		}
	}

	private static SettingManager instance;

	private Setting setting;

	private ArrayList<SettingListener> listeners = new ArrayList<SettingListener>();

	public static synchronized SettingManager getInstance() {
		if (instance == null) {
			instance = new SettingManager();
		}
		return instance;
	}

	private SettingManager() {
		Setting saved = ConfigStore.getInstance().getSetting();
		setting = (saved != null) ? saved : new Setting();
	}

	public void registerListener(SettingListener listener) {
		// Null listeners and ones already registered (compared with equals) are ignored, so one
		// change reaches each listener at most once.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregisterListener(SettingListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Saves the sex and tells the listeners
	 */
	public void setSex(int sex) {
		setting.sex = sex;
		ConfigStore.getInstance().saveSetting(setting);
		// Looping over a copy lets a listener register or unregister during its callback without
		// disturbing the loop.
		for (SettingListener listener : new ArrayList<SettingListener>(listeners)) {
			listener.onSexChanged(setting);
		}
	}
}
