/*
 * Exposes the app's five error message string ids from R.string as public constants: timeout,
 * authentication failure, network, generic and unreachable server.
 */
package com.drarario.common.res;

import com.drarario.daily.R;

/**
 * The string resources of the error messages
 */
public class StringRes {

    public static final int errorTimeout = R.string.errorTimeout;
    public static final int errorAuthFailure = R.string.errorAuthFailure;
    public static final int errorNetwork = R.string.errorNetwork;
    public static final int errorGeneric = R.string.errorGeneric;
    public static final int errorServerNotReachable = R.string.errorServerNotReachable;
}
