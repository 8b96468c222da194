/*
 * Returns the app-specific external folder named apk, creating it when missing; AppContext must be
 * set first.
 */
package com.drarario.daily.logic.camera;

import com.drarario.daily.AppContext;

import java.io.File;

/**
 * Folder of the downloaded APKs
 */
public class ApkStorageDir {

	public static File getDir() {
		File dir = AppContext.getContext().getExternalFilesDir("apk");
		dir.mkdirs();
		return dir;
	}
}
