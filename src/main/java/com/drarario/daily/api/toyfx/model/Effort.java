/*
 * Serializable record for one effort item, filled by Gson from the JSON keys named in the
 * annotations, with a nested Size for its width and height.
 */
package com.drarario.daily.api.toyfx.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Effort implements Serializable {

	@SerializedName("ID")
	public long id;
	@SerializedName("title")
	public String title;
	@SerializedName("desc")
	public String desc;
	@SerializedName("cover")
	public String cover;
	@SerializedName("source")
	public String source;
	@SerializedName("hot")
	public int hot;
	@SerializedName("size")
	public Size size;
	@SerializedName("type")
	public String type;

	public class Size implements Serializable {
		@SerializedName("width")
		public long width;
		@SerializedName("height")
		public long height;
	}

	/**
	 * The comparison ignores case, so "GIF" counts; a null or empty type yields false.
	 */
	public boolean isGif() {
		return !TextUtils.isEmpty(type) && "gif".equalsIgnoreCase(type);
	}

}
