/*
 * Serializable holder of the user's sex value, 0 until set, which SettingManager saves through
 * ConfigStore.
 */
package com.drarario.daily.logic.setting;

import java.io.Serializable;

/**
 * The user's settings
 */
public class Setting implements Serializable {

	private static final long serialVersionUID = 4263004717315531482L;

	public int sex;

	@Override
	public String toString() {
		return "sex -> " + sex;
	}
}
