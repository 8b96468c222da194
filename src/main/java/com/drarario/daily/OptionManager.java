package com.drarario.daily;

import android.text.TextUtils;

import com.drarario.daily.api.DailyApi;
import com.drarario.daily.api.model.Option;
import com.drarario.daily.api.model.OptionResult;
import com.drarario.daily.api.request.ResultCallback;
import com.drarario.daily.cache.ConfigStore;
import com.drarario.daily.util.Logger;

/**
 * Manager the online option setttings
 * 
 */
public class OptionManager {

	// TAG
	private static final String TAG = OptionManager.class.getSimpleName();

	/**
	 * volatile, so the double-checked creation in getInstance publishes a fully built instance.
	 */
	private static volatile OptionManager instance;

	Option option;

	private String authToken;

	/**
	 * Fetch the options from server
	 */
	public void fetchOption(ResultCallback<OptionResult> callback) {
		DailyApi.getOptions(getAuthToken(), new OptionResultCallback(this, callback));
	}

	/**
	 * Whether has the option cached
	 */
	public boolean hasOption() {
		return (option != null);
	}

	/**
	 * Get post level
	 */
	public int getPostLevel() {
		// 10 applies only while option is null. The constructor already replaces a cache miss with
		// a fresh Option.
		return (option == null) ? 10 : option.createPostLevel;
	}

	/**
	 * Set auth token
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	/**
	 * Get auth token
	 */
	public String getAuthToken() {
		// Null and empty tokens both come back as "", so callers never receive null.
		return TextUtils.isEmpty(this.authToken) ? "" : this.authToken;
	}

	/**
	 * Whether the switch option is enabled
	 */
	public boolean isSwitchEnabled() {
		// Each check guards the next dereference. Any missing piece yields false.
		return hasOption() && option.hasSwitchOption() && option.switchOption.isKaiCheOn();
	}

	/**
	 * Log switch option
	 */
	public void logSwitchOption() {
		Logger.debug(TAG, (hasOption() && option.hasSwitchOption()) ? option.switchOption.toString() : "NULL");
	}

	/**
	 * Landing tab of the main screen
	 */
	public String getMainLandingTab() {
		return hasOption() ? option.mainLandingTab : "";
	}

	/**
	 * Get instance of OptionManager
	 * 
	 * @return instance
	 */
	public static OptionManager getInstance() {
		if (null == instance) {
			synchronized (OptionManager.class) {
				// Checked again under the lock, so two threads racing past the first check still
				// create only one instance.
				if (null == instance) {
					instance = new OptionManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Constructor
	 */
	private OptionManager() {
		if (null == this.option) {
			this.option = loadSavedOption();
		}
	}

	/**
	 * Load saved option from cache
	 */
	private Option loadSavedOption() {
		Option cachedOption = ConfigStore.getInstance().getOnlineOption();
		// A cache miss gives an empty Option, so hasOption is true right after construction.
		return (cachedOption != null) ? cachedOption : (new Option());
	}

	/**
	 * Cache fetched option
	 */
	void saveOption(final Option option) {
		// Writes to the store only. The in-memory option field is not updated here.
		ConfigStore.getInstance().saveOnlineOption(option);
	}
}
