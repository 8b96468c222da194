/*
 * Lazily created singleton shared by the camera screens: it holds the working photo bitmap and a
 * processImmediate flag, both cleared by reset, reports fixed maximum dimensions of 1280 by 1280
 * and gives the folder for saved images.
 */
package com.drarario.daily.logic.camera;

import android.graphics.Bitmap;
import android.os.Environment;

import com.drarario.daily.AppContext;
import com.drarario.daily.util.Logger;

import java.io.File;

/**
 * The photo being worked on by the camera and its editors
 */
public class CameraSession {

	private static final String TAG = CameraSession.class.getSimpleName();

	private static final int MAX_WIDTH = 1280;
	private static final int MAX_HEIGHT = 1280;

	private static CameraSession instance;

	private Bitmap originBitmap;

	private boolean processImmediate = false;

	/**
	 * synchronized so threads racing on the first call still share one instance.
	 */
	public static synchronized CameraSession getInstance() {
		if (instance == null) {
			instance = new CameraSession();
		}
		return instance;
	}

	public void setOriginBitmap(Bitmap bitmap) {
		this.originBitmap = bitmap;
	}

	public Bitmap getOriginBitmap() {
		return originBitmap;
	}

	public void setProcessImmediate(String from, boolean immediate) {
		// Logs the caller-supplied source with each change, so flag switches can be traced to
		// their caller.
		Logger.d(TAG, "setProcessImmediate from " + from + ": " + immediate);
		this.processImmediate = immediate;
	}

	public int getMaxWidth() {
		return MAX_WIDTH;
	}

	public int getMaxHeight() {
		return MAX_HEIGHT;
	}

	public void reset() {
		originBitmap = null;
		processImmediate = false;
	}

	public String describe() {
		return "CameraSession originBitmap = " + originBitmap + ", processImmediate = " + processImmediate;
	}

	/**
	 * Folder of the downloaded images
	 */
	public String getSaveDir() {
		// App-specific external Pictures folder; mkdirs creates it if missing and its result is
		// not checked.
		File dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
