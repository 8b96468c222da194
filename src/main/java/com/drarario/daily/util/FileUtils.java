/*
 * Stores one Java-serialized object per file and reads it back, and deletes files. Every failure
 * is logged and turned into null or false. readObject returns null without logging when the path
 * is missing or is a directory.
 */
package com.drarario.daily.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtils {

	private static final String TAG = FileUtils.class.getSimpleName();

	/**
	 * The object serialized at the path, or null when there is none
	 */
	public static Object readObject(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch (Exception e) {
			Logger.e(TAG, "readObject " + path, e);
			return null;
		}
	}

	public static boolean writeObject(String path, Object object, boolean append) {
		// With append true the new stream goes after the old bytes, while readObject only ever
		// reads the first object from the start of the file.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path, append))) {
			out.writeObject(object);
			return true;
		} catch (Exception e) {
			Logger.e(TAG, "writeObject " + path, e);
			return false;
		}
	}

	public static boolean deleteFile(String path) {
		// False when nothing was deleted, which includes a missing file.
		return new File(path).delete();
	}
}
