/*
 * Holds the build's debug constant and two mutable switches: isDebug, starting at that constant,
 * and extraServiceEnabled, starting true.
 */
package com.drarario.daily.config;

import com.drarario.daily.BuildConfig;

public class AppConfig {

	public static final boolean DEBUG = BuildConfig.DEBUG;

	public static boolean isDebug = BuildConfig.DEBUG;

	public static boolean extraServiceEnabled = true;
}
