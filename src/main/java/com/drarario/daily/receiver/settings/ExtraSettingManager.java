/*
 * Singleton holding the in-memory ExtraSetting, loaded from ConfigStore at construction and
 * written back through it on save. The ExtraOption is read from ConfigStore on every call instead
 * of being kept here. fetchExtraOptionIfAbsent asks OptionManager for options only when none is
 * stored, and OptionCallback saves the reply back through saveExtraOption.
 */
package com.drarario.daily.receiver.settings;

import com.drarario.daily.OptionManager;
import com.drarario.daily.api.model.ExtraOption;
import com.drarario.daily.cache.ConfigStore;
import com.drarario.daily.util.Logger;

public class ExtraSettingManager {
	
	private static final String TAG = ExtraSettingManager.class.getSimpleName();
	
	private ExtraSetting extraSetting;
	
	private long lastRequestMills;

	private void loadExtraSetting() {
		ExtraSetting extraSetting = ConfigStore.getInstance().getExtraSetting();
		// Falls back to a fresh setting with zero count and time, so getExtraSetting is non-null
		// right after construction.
		this.extraSetting = extraSetting != null ? extraSetting : new ExtraSetting();
	}

	public void saveExtraSetting(ExtraSetting setting) {
		if (setting != null) {
			Logger.d(TAG, "write extra setting:" + setting.toString());
		}
		// The in-memory copy is replaced even when setting is null, so getExtraSetting returns
		// null afterwards in that case.
		this.extraSetting = setting;
		ConfigStore.getInstance().saveExtraSetting(setting);
	}
	
	public void setExtraOptionPersisted(boolean persist) {
		ConfigStore.getInstance().setExtraOptionPersisted(persist);
	}

	public void saveExtraOption(ExtraOption option) {
		if (option != null) {
			Logger.d(TAG, "write extra option:" + option.toString());
		}
		ConfigStore.getInstance().saveExtraOption(option);
	}

	public ExtraSetting getExtraSetting() {
		return extraSetting;
	}

	public ExtraOption getExtraOption() {
		return ConfigStore.getInstance().getExtraOption();
	}

	public boolean hasExtraOption() {
		return this.getExtraOption() != null;
	}
	
	public boolean isOptionExpired() {
		// lastRequestMills is set only in the constructor, so this measures time since the
		// singleton was created.
		return System.currentTimeMillis() - this.lastRequestMills > ExtraConfig.getActiveMinInitedIntervalMills();
	}
	
	public void fetchExtraOptionIfAbsent() {
		if (!this.hasExtraOption()) {
			OptionManager.getInstance().fetchOption(new OptionCallback(this));
		}
	}

	private static volatile ExtraSettingManager instance;

	public static ExtraSettingManager getInstance() {
		if (instance == null) {
			synchronized (ExtraSettingManager.class) {
				if (instance == null) {
					instance = new ExtraSettingManager();
				}
			}
		}
		return instance;
	}

	private ExtraSettingManager() {
		this.loadExtraSetting();
		this.lastRequestMills = System.currentTimeMillis();
	}

}
