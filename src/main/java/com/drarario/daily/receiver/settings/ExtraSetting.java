/*
 * Tracks how many activations have happened and when the last one was, as a serializable record
 * checked against limits read from ExtraConfig. Callers test isOutOfActiveMax and
 * isOutOfActiveMinInterval, then call recordActive to raise the count and stamp the time.
 * resetIfNewDay zeroes the count once the calendar day of the last activation differs from
 * today's.
 */
package com.drarario.daily.receiver.settings;

import com.drarario.daily.util.DateUtils;

import java.io.Serializable;

public class ExtraSetting implements Serializable {
	
	private static final long serialVersionUID = 8034152187677578231L;

	/**
	 * Epoch milliseconds of the last recordActive or day reset. It is zero until first set, so the
	 * elapsed time then equals the current epoch time.
	 */
	public long lastActiveMills;

	public int activeCount;

	public boolean isOutOfActiveMax() {
		// The test is strictly greater: with a max of 3 it turns true only after the fourth
		// recordActive.
		return activeCount > ExtraConfig.getActiveMax();
	}
	
	public boolean isOutOfActiveMinInterval() {
		return System.currentTimeMillis() - this.lastActiveMills > ExtraConfig.getActiveMinIntervalMills();
	}
	
	public ExtraSetting recordActive() {
		this.lastActiveMills = System.currentTimeMillis();
		this.activeCount++;
		return this;
	}
	
	/**
	 * Resets the counter when the last activation was on another day; returns null if it was today.
	 */
	public ExtraSetting resetIfNewDay() {
		ExtraSetting extraSetting = this;
		long nowMills = System.currentTimeMillis();
		String nowDay = DateUtils.format(nowMills, "yyyy-MM-dd");
		String lastDay = DateUtils.format(lastActiveMills, "yyyy-MM-dd");
		// Days are compared as yyyy-MM-dd strings. So 23:59 and 00:01 on the next day count as
		// different days even though they are two minutes apart.
		if (lastDay.equalsIgnoreCase(nowDay)) {
			extraSetting = null;
		} else {
			// Stamps the reset time, so a second call on the same day takes the null branch.
			this.lastActiveMills = System.currentTimeMillis();
			this.activeCount = 0;
		}
		return extraSetting;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append("lastActiveMills -> " + DateUtils.format(this.lastActiveMills, "yyyy-MM-dd HH:mm:ss")).append("\n");
		sb.append("activeCount -> " + this.activeCount).append("\n");
		sb.append("activeMax -> " + ExtraConfig.getActiveMax()).append("\n");
		sb.append("activeDuration -> " + ExtraConfig.getActiveDuration()).append("\n");
		sb.append("activeMinInitedIntervalMills -> " + ExtraConfig.getActiveMinInitedIntervalMills()).append("\n");
		sb.append("activeMinIntervalMills -> " + ExtraConfig.getActiveMinIntervalMills()).append("\n");
		sb.append("isOutOfActiveMax -> " + this.isOutOfActiveMax()).append("\n");
		sb.append("isOutOfActiveMinInterval -> " + this.isOutOfActiveMinInterval()).append("\n");
		sb.append("\n").append("\n");
		return sb.toString();
	}
}
