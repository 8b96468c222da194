/*
 * Serializable list entry that carries an Effort post, an InsertTransform, or both, plus string
 * codes for the entry kinds. hasPost and hasInsertTransform test the two references separately, so
 * an entry may hold both or neither.
 */
package com.drarario.daily.api.toyfx.model;

import com.drarario.daily.api.model.InsertTransform;

import java.io.Serializable;

public class TransformEffort implements Serializable {

	public static final String TYPE_PHOTO = "photo";
	public static final String TYPE_ALBUM = "album";
	public static final String TYPE_ARTICLE = "article";
	public static final String TYPE_MUSIC = "music";
	public static final String TYPE_VIDEO = "video";
	public static final String TYPE_GIF = "gif";
	/**
	 * Prefix shared by the four tiezi codes below: tiezi0 through tiezi3 all start with it.
	 */
	public static final String TYPE_CR_IMAGES_PREFIX = "tiezi";
	public static final String TYPE_CR_IMAGES_0 = "tiezi0";
	public static final String TYPE_CR_IMAGES_1 = "tiezi1";
	public static final String TYPE_CR_IMAGES_2 = "tiezi2";
	public static final String TYPE_CR_IMAGES_3 = "tiezi3";
	public static final String TYPE_PHOTO_IMAGE = "image";
	public static final String TYPE_INSERT_AD_IMAGES = "module_ad_large";
	public static final String TYPE_INSERT_AD_ARTICLE = "module_ad_small";
	public static final String TYPE_INSERT_RECOMMEND_TOPIC = "module_recommend_tag";
	public static final String TYPE_PULL_DOWN_LOADMORE = "pull_down_more";

	public static final String TYPE_JINGXUAN_DATE_TIME = "jingxuan_date";

	public Effort post;
	public InsertTransform insertTransform;

	/**
	 * Kept fixed so that lists cached on disk and read back through ConfigStore still deserialize.
	 * Changing it makes objects written earlier fail Java deserialization.
	 */
	private static final long serialVersionUID = 7833585132305794219L;

	public boolean hasPost() {
		return post != null;
	}

	public boolean hasInsertTransform() {
		return insertTransform != null;
	}
}
