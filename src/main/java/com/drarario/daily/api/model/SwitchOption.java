/*
 * Holds on/off switches from the options' tips object; at present a single int flag, read through
 * isKaiCheOn.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SwitchOption implements Serializable {
    private static final long serialVersionUID = 4851729677097159866L;

    public SwitchOption() {
    }

    public static final int ON = 1;
    public static final int OFF = 0;

    /**
     * 开关，1: 开, 0: 关
     */
    @SerializedName("kai_che")
    public int kaiChe;

    /**
     * Only 1 means on; 0 and any other value, such as 2, read as off.
     */
    public boolean isKaiCheOn() {
        return ON == kaiChe;
    }

    @Override
	public String toString() {
		// Prints a separator line and the flag's boolean value, padded with blank lines.
		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append("=============================================").append("\n");
		sb.append("kaicheEnable -> " + isKaiCheOn()).append("\n");
		sb.append("\n").append("\n");
		return sb.toString();
	}

}
