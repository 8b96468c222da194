package com.drarario.daily;

/**
 * Static values shared by the whole process; first and second stay null until set.
 */
public class GlobalStrings {
	
	public static final String APP_NAME = "daily";

	public static String first;	
	public static String second;
}
