package com.drarario.daily;

/**
 * Static values shared by the whole process; both stay null until set.
 */
public class GlobalStrings {
	
	public static String first;	
	public static String second;
}
