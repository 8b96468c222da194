/*
 * Resolves the server endpoints, picking the sandbox host over the production host whenever
 * ConfigStore's debug switch is on. The switch is read on every getter call, so flipping it
 * changes the next URL returned without a restart.
 */
package com.drarario.daily.api.toyfx;

import com.drarario.daily.cache.ConfigStore;

public class ToyfxUrls {

	public static final String remoteMethodToken = "{callremotemethod}"; // 替换token（这个不要动）

	private final static String signKey = "SIGN_KEY_PLACEHOLDER";
	private final static String secretKey = "SIGN_KEY_PLACEHOLDER";
	private final static String hostName = "service.example"; // 国内host
	private final static String currentMethodUrlCn = "http://" + hostName + "/api?f=" + remoteMethodToken; // 国内正式接口
	private final static String openHostName = "sandbox.service.example"; // 国内host
	private final static String currentMethodUrlCnOpen = "http://" + openHostName + "/api?f=" + remoteMethodToken; // 国内测试接口
	/**
	 * Overwritten by every getMethodUrl call, so it holds only the most recent choice.
	 */
	private static String currentMethodUrl = currentMethodUrlCn;

	private final static String apiUrlCn = "http://" + hostName + "/api"; // 国内正式接口
	private final static String apiUrlCnOpen = "http://" + openHostName + "/api"; // 国内测试接口
	private static String currentApiUrl = apiUrlCn;

	public static String getMethodUrl() {
		if (ConfigStore.getInstance().isDebugSwitch()) {
			currentMethodUrl = currentMethodUrlCnOpen;
		} else {
			currentMethodUrl = currentMethodUrlCn;
		}
		return currentMethodUrl;
	}

	public static String getApiUrl() {
		if (ConfigStore.getInstance().isDebugSwitch()) {
			currentApiUrl = apiUrlCnOpen;
		} else {
			currentApiUrl = apiUrlCn;
		}
		return currentApiUrl;
	}

	public static String getSignKey() {
		return signKey;
	}

	/**
	 * Returns the production host name whatever the debug switch says.
	 */
	public static String getHost() {
		return hostName;
	}

	/**
	 * True only when getMethodUrl picks the production URL. That URL extends apiUrlCn with a query
	 * part, while the sandbox URL starts with a different host.
	 */
	public static boolean isUsingDefaultHost() {
		return getMethodUrl().startsWith(apiUrlCn);
	}

}
