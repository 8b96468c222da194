/*
 * Serializable record of a photo path and a selected flag, both set through setters; the fixed
 * serialVersionUID keeps stored copies readable.
 */
package com.drarario.daily.ui.photopicker.model;

import java.io.Serializable;

public class PhotoModel implements Serializable {

	private static final long serialVersionUID = 3175120356329580519L;

	private String path;

	private boolean selected;

	public void setPath(String path) {
		this.path = path;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
