/*
 * Captures the Map<String, String> generic type so Gson can parse error bodies into a string map.
 */
package com.drarario.daily.api.request;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<String, String>> {

}
