/*
 * Formats epoch milliseconds by pattern in the default locale, making a new SimpleDateFormat on
 * each call because that class is not thread-safe.
 */
package com.drarario.daily.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String format(long mills, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(mills));
	}
}
