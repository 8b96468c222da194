/*
 * Process-wide holder of one-time usage flags, kept in a Setting object persisted through
 * ConfigStore. The constructor, run once by getInstance, starts from all-false defaults, replaces
 * them with the stored Setting if one exists, and otherwise saves the defaults at once. Each
 * setter changes one flag in memory and then saves the whole Setting, while getters only read
 * memory, so reads never touch storage after construction.
 */
package com.drarario.daily;

import java.io.Serializable;

import com.drarario.daily.cache.ConfigStore;
import com.drarario.daily.util.Logger;

/**
 * 主要是记录一些默认是否使用过
 */
public class MarkSettingManager {

	private final static String TAG = MarkSettingManager.class.getSimpleName();

	private Setting setting;

	/**
	 * volatile makes the double-checked lock in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile MarkSettingManager instance;

	/**
	 * Lazy singleton; the null check is made again inside the lock, so two threads arriving
	 * together share one instance.
	 */
	public static MarkSettingManager getInstance() {
		if (instance == null) {
			synchronized (MarkSettingManager.class) {
				if (instance == null) {
					instance = new MarkSettingManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Same pattern for every setter: write the field, then save the whole object, so a change is
	 * stored immediately.
	 */
	public void setKaiCheUsed(boolean isKaiCheUsed) {
		setting.isKaiCheUsed = isKaiCheUsed;
		saveSetting(setting);
	}

	public boolean getKaiCheUsed() {
		return setting.isKaiCheUsed;
	}

	public void setSexSetUsed(boolean isSexSetUsed) {
		setting.isSexSetUsed = isSexSetUsed;
		saveSetting(setting);
	}

	public boolean getSexSetUsed() {
		return setting.isSexSetUsed;
	}

	public void setSexAndInterestSetUsed(boolean isSexAndInterestSetUsed) {
		setting.isSexAndInterestSetUsed = isSexAndInterestSetUsed;
		saveSetting(setting);
	}

	public boolean getSexAndInterestSetUsed() {
		return setting.isSexAndInterestSetUsed;
	}

	public void setVideoUsed(boolean isVideoUsed) {
		setting.isVideoUsed = isVideoUsed;
		saveSetting(setting);
	}

	public boolean getVideoUsed() {
		return setting.isVideoUsed;
	}

	public void setXueYuanV2Used(boolean isXueYuanV2Used) {
		setting.isXueYuanV2Used = isXueYuanV2Used;
		saveSetting(setting);
	}

	public boolean getXueYuanV2Used() {
		return setting.isXueYuanV2Used;
	}

	@Deprecated
	public void setXueYuanUsed(boolean isXueYuanUsed) {
		setting.isXueYuanUsed = isXueYuanUsed;
		saveSetting(setting);
	}

	@Deprecated
	public boolean getXueYuanUsed() {
		return setting.isXueYuanUsed;
	}

	@Deprecated
	public void setXueYuanInnerUsed(boolean isXueYuanInnerUsed) {
		setting.isXueYuanInnerUsed = isXueYuanInnerUsed;
		saveSetting(setting);
	}

	@Deprecated
	public boolean getXueYuanInnerUsed() {
		return setting.isXueYuanInnerUsed;
	}

	public void logSetting() {
		// The constructor always leaves setting non-null, so NULL shows only if that changes.
		Logger.debug(TAG, (setting == null ? "NULL" : setting.toString()));
	}

	private MarkSettingManager() {
		if (setting == null) {
			setting = new Setting();
		}
		Setting loadSetting = loadSetting();
		if (loadSetting != null) {
			setting = loadSetting;
		}
		// Nothing stored yet: persisting the defaults means the next load returns a record.
		if (loadSetting == null) {
			saveSetting(setting);
		}
	}

	private Setting loadSetting() {
		return ConfigStore.getInstance().getMarkSetting();
	}

	private void saveSetting(Setting originalSetting) {
		ConfigStore.getInstance().saveMarkSetting(originalSetting);
	}

	public static class Setting implements Serializable {

		/**
		 * Keep this id fixed: Java serialization rejects stored copies whose id differs.
		 */
		private static final long serialVersionUID = -5703020387403663585L;

		public boolean isKaiCheUsed = false;

		public boolean isSexSetUsed = false;

		public boolean isVideoUsed = false;

		public boolean isSexAndInterestSetUsed = false;

		public boolean isXueYuanV2Used = false;

		@Deprecated
		public boolean isXueYuanUsed = false;

		@Deprecated
		public boolean isXueYuanInnerUsed = false;

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("\n");
			sb.append("=============================================").append("\n");
			sb.append("isKaiCheUsed -> " + isKaiCheUsed).append("\n");
			sb.append("isSexSetUsed -> " + isSexSetUsed).append("\n");
			sb.append("isVideoUsed -> " + isVideoUsed).append("\n");
			sb.append("\n").append("\n");
			return sb.toString();
		}
	}
}
