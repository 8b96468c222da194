/*
 * Serializable wrapper of a file path given at construction and read back through getPath.
 */
package com.drarario.daily.logic.camera.model;

import java.io.Serializable;

public class PhotoItem implements Serializable {

	private static final long serialVersionUID = -2243921470313612094L;

	private String path;

	public PhotoItem(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
