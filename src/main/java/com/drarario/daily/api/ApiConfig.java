package com.drarario.daily.api;

import com.drarario.daily.cache.ConfigStore;

/**
 * Config info for api
 */
public class ApiConfig {

    // Remote method place holder
    public static final String REMOTE_METHOD_PARAM = "{callremotemethod}";

    private static final String SIGN_KEY_A = "SIGN_KEY_PLACEHOLDER";
    private static final String SIGN_KEY_B = "SIGN_KEY_PLACEHOLDER";

    private static final String DOMAIN = "api-host.example";
    /**
     * {callremotemethod} must stay identical to REMOTE_METHOD_PARAM so callers can substitute the
     * method name.
     */
    private static final String PROD_URL_TEMPLATE = "https://api-host.example/api?f={callremotemethod}";
    private static final String DEV_DOMAIN = "dev.api-host.example";
    private static final String DEV_URL_TEMPLATE = "https://dev.api-host.example/api?f={callremotemethod}";

    private static final String PROD_API_URL = "https://api-host.example/api";
    private static final String DEV_API_URL = "https://dev.api-host.example/api";

    // Url template for api call
    private static String urlTemplate = PROD_URL_TEMPLATE;
    // Base api url
    private static String apiUrl = PROD_API_URL;

    /**
     * Url template, the dev one when the debug switch is on
     *
     * @return urlTemplate
     */
    public static String getUrlTemplate() {
        ConfigStore configStore = ConfigStore.getInstance();
        boolean isDebug = configStore.isDebugSwitch();
        // Read on every call, so toggling the debug switch takes effect without a restart. The
        // field only keeps the last answer.
        urlTemplate = isDebug ? DEV_URL_TEMPLATE : PROD_URL_TEMPLATE;
        return urlTemplate;
    }

    public static String getApiUrl() {
        ConfigStore configStore = ConfigStore.getInstance();
        boolean isDebug = configStore.isDebugSwitch();
        apiUrl = isDebug ? DEV_API_URL : PROD_API_URL;
        return apiUrl;
    }

    /**
     *
     * @return sign key
     */
    public static String getSignKey() {
        // The key follows the same debug switch as the URLs. The dev key is used only while the
        // dev template is active.
        return isDevEnvironment() ? SIGN_KEY_B : SIGN_KEY_A;
    }

    /**
     *
     * @return domain
     */
    public static String getDomain() {
        // Always the production domain, even when the debug switch is on.
        return DOMAIN;
    }

    /**
     * Whether the current url template starts with the dev api url
     */
    public static boolean isDevEnvironment() {
        // The dev template begins with the dev API url, so this is true exactly when the debug
        // switch is on.
        return getUrlTemplate().startsWith(DEV_API_URL);
    }
}
