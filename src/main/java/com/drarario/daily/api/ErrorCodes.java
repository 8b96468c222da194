/*
 * Defines the API result codes and a static map from each code to its Chinese message text; the
 * map is filled once, when the class loads.
 */
package com.drarario.daily.api;

import java.util.HashMap;

public class ErrorCodes {

    public static final int ERR_SUCCESS = 10000;
    /**
     * Unknow error
     */
    public static final int ERR_UNKNOWN = 10001;
    /**
     * Required args error
     */
    public static final int ERR_MISSING_PARAMS = 10002;
    /**
     * Login required
     */
    public static final int ERR_LOGIN_REQUIRED = 10008;
    /**
     * Network problem
     */
    public static final int ERR_NETWORK = -4;
    /**
     * Message map
     */
    public static final HashMap<Integer, String> MESSAGES = new HashMap<Integer, String>();

    static {
        // Server codes sit in the 10000 range, with 10000 meaning success; the network code is
        // negative. For a code missing from MESSAGES, get returns null.
        MESSAGES.put(ERR_SUCCESS, "操作成功");
        MESSAGES.put(ERR_UNKNOWN, "未知错误");
        MESSAGES.put(ERR_MISSING_PARAMS, "参数缺失");
        MESSAGES.put(ERR_LOGIN_REQUIRED, "需要登录后操作");
        MESSAGES.put(ERR_NETWORK, "网络不通，请稍后重试");
    }

}
