/*
 * Lazily created singleton holding the current camera Configuration and a flag for the origin
 * bitmap being loaded. onOriginBitmapLoaded raises the flag and no method clears it, so it stays
 * true for the rest of the instance's life.
 */
package com.drarario.daily.logic.camera;

import com.drarario.daily.ui.camera.Configuration;

public class CameraStateManager {

	private static CameraStateManager instance;

	private Configuration configuration;

	private boolean originBitmapLoaded = false;

	public static synchronized CameraStateManager getInstance() {
		if (instance == null) {
			instance = new CameraStateManager();
		}
		return instance;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void onOriginBitmapLoaded() {
		originBitmapLoaded = true;
	}

	public boolean isOriginBitmapLoaded() {
		return originBitmapLoaded;
	}
}
