/*
 * Builds a new two-entry map on every call, with action set to click or show and key set to the
 * given key.
 */
package com.drarario.daily.logic.stats;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of the advert events
 */
public class AnalyticsParams {

	public static Map<String, String> buildClickParams(String key) {
		return build("click", key);
	}

	public static Map<String, String> buildShowParams(String key) {
		return build("show", key);
	}

	private static Map<String, String> build(String action, String key) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", action);
		// A null key becomes an empty string, so the map never holds a null value.
		params.put("key", key == null ? "" : key);
		return params;
	}
}
