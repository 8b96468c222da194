/*
 * Response body for the effort requests. Its data carries the item list and an append marker,
 * which isTail and isHead test without regard to case.
 */
package com.drarario.daily.api.toyfx.model;

import android.text.TextUtils;

import com.drarario.daily.api.model.EntityBase;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class EffortsResult extends EntityBase {

	@SerializedName("data")
	public EffortsData data;

	public class EffortsData {
		@SerializedName("append")
		public String append;
		@SerializedName("efforts")
		public Efforts efforts;
		public static final String TAIL = "tail";
		public static final String HEAD = "head";
	}

	/**
	 * False when data is missing, when append is empty, or when append is anything other than
	 * tail. "TAIL" also counts.
	 */
	public boolean isTail() {
		return data != null && !TextUtils.isEmpty(data.append) && EffortsData.TAIL.equalsIgnoreCase(data.append);
	}

	public boolean isHead() {
		return data != null && !TextUtils.isEmpty(data.append) && EffortsData.HEAD.equalsIgnoreCase(data.append);
	}

}
