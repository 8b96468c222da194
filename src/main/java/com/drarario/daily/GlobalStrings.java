package com.drarario.daily;

/**
 * Static values shared by the whole process; from (the source that each request names) and second
 * stay null until set.
 */
public class GlobalStrings {
	
	public static final String APP_NAME = "daily";

	public static String from;	
	public static String second;
}
