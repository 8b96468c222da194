/*
 * Serializable holder of one camera setting, the flash mode, kept as a string.
 */
package com.drarario.daily.config;

import java.io.Serializable;

/**
 * The camera's saved configuration
 */
public class Config implements Serializable {

	private static final long serialVersionUID = 6815437024190331470L;

	public String configFlashMode;
}
