package com.drarario.daily.ui;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * What a camera link asks for: the materials' ids and an image to start with
 */
public class FSLinkConfig {

	public String content;

	public String ids;

	/**
	 * The params are the material ids
	 */
	public static FSLinkConfig parseCamera(String params) {
		FSLinkConfig config = new FSLinkConfig();
		// The whole string is kept as given, neither split nor decoded.
		config.ids = params;
		return config;
	}

	/**
	 * The params are ids=..&content=.., with URL-encoded values
	 */
	public static FSLinkConfig parseNewCamera(String params) {
		FSLinkConfig config = new FSLinkConfig();
		// Pairs without '=' and unknown keys are skipped; a repeated key keeps its last value.
		for (String pair : params.split("&")) {
			int index = pair.indexOf('=');
			if (index < 0) {
				continue;
			}
			String value;
			try {
				// Only the value is decoded, so keys must match literally; the split is at the
				// first '=', so a value may hold more.
				value = URLDecoder.decode(pair.substring(index + 1), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform supports UTF-8, so this is not expected to happen.
				throw new IllegalStateException(e);
			}
			String key = pair.substring(0, index);
			if ("ids".equals(key)) {
				config.ids = value;
			} else if ("content".equals(key)) {
				config.content = value;
			}
		}
		return config;
	}

	public boolean hasImageContent() {
		return !TextUtils.isEmpty(content);
	}

	public boolean hasIds() {
		return !TextUtils.isEmpty(ids);
	}
}
