package com.drarario.daily.logic.user;

import com.drarario.daily.api.model.User;
import com.drarario.daily.cache.ConfigStore;
import com.drarario.daily.util.Logger;

/**
 * The logged in user, kept in ConfigStore
 */
public class UserManager {

	private static final String TAG = UserManager.class.getSimpleName();

	private static UserManager instance;

	private User user;

	public static synchronized UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	/**
	 * Until this runs the user is null and nobody counts as logged in.
	 */
	public void restoreLoginState(boolean log) {
		user = ConfigStore.getInstance().getUser();
		if (log) {
			Logger.d(TAG, "restoreLoginState -> " + user);
		}
	}

	public boolean isLoggedIn() {
		return user != null;
	}

	/**
	 * The session token sent as "s", "" when nobody is logged in
	 */
	public String getToken() {
		// A logged in user without a signature also gives "".
		return (user == null || user.signature == null) ? "" : user.signature;
	}
}
