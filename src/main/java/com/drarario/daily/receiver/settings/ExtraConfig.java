/*
 * Returns constants: a count of 5 and three spans in milliseconds, of one minute, one hour and
 * thirty minutes.
 */
package com.drarario.daily.receiver.settings;

/**
 * Fixed limits of the extra activations
 */
public class ExtraConfig {

	public static int getActiveMax() {
		return 5;
	}

	public static long getActiveDuration() {
		return 60 * 1000L;
	}

	public static long getActiveMinInitedIntervalMills() {
		return 60 * 60 * 1000L;
	}

	public static long getActiveMinIntervalMills() {
		return 30 * 60 * 1000L;
	}
}
