/*
 * Stand-in for the resource loader library com.resource.loader, which no registry serves:
 * only the members that the app calls.
 */
package com.resource.loader.util;

import java.io.File;

public class FileExistenceChecker {

	public static boolean exists(String path) {
		return path != null && new File(path).exists();
	}
}
