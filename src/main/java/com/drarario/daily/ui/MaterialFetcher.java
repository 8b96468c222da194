/*
 * Lazy singleton whose fetchMaterials passes the current session token and the ids to
 * DailyApi.getMaterials; the token is empty when nobody is logged in. The request carries a
 * MaterialsCallback that wraps this fetcher, a fresh Materials object and the caller's callback.
 */
package com.drarario.daily.ui;

import com.drarario.daily.api.DailyApi;
import com.drarario.daily.api.model.Materials;
import com.drarario.daily.logic.user.UserManager;

/**
 * Fetches materials by their ids
 */
public class MaterialFetcher {

	public interface MaterialsFetchCallback {
		public void onMaterialsLoaded(Materials materials);
	}

	private static MaterialFetcher instance;

	public static synchronized MaterialFetcher getInstance() {
		if (instance == null) {
			instance = new MaterialFetcher();
		}
		return instance;
	}

	public void fetchMaterials(String ids, MaterialsFetchCallback callback) {
		DailyApi.getMaterials(UserManager.getInstance().getToken(), ids, new MaterialsCallback(this, new Materials(), callback));
	}
}
