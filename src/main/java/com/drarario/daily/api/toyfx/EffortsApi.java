/*
 * Builds and submits signed GET requests for effort lists through RequestWrapper. Each response is
 * parsed into an EffortsResult and handed to the caller's ResultCallback. Both fetch methods
 * follow the same order: add the params, add the value from sign() as t, call buildUrl(), wrap
 * getUrl() in a JsonGetRequest, then call submit(). The string constants and retry settings sit
 * alongside for use with these calls.
 */
package com.drarario.daily.api.toyfx;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.drarario.daily.GlobalStrings;
import com.drarario.daily.api.request.JsonGetRequest;
import com.drarario.daily.api.request.RequestWrapper;
import com.drarario.daily.api.request.ResultCallback;
import com.drarario.daily.api.toyfx.model.EffortsResult;

import java.util.ArrayList;

public class EffortsApi {

	public static final String userKey = "user";
	public static final String tagKey = "tag";

	public static final String userType = "user";
	public static final String tagType = "tag";

	public static final String sharePostSource = "share_post";

	public static final String fromMajor = "from_major";
	public static final String fromCamera = "from_camera";
	public static final String fromInfo = "from_info";

	/**
	 * Retry settings for applyRetryPolicy: a 10000 ms timeout and zero retries, so Volley makes a
	 * single attempt. With no retries, the multiplier of 1.0 never stretches the timeout.
	 */
	public static final int timeoutMs = 10000;
	public static final int maxRetries = 0;// 最大重试次数
	public static final float backoffMultiplier = 1.0f;

	public static final String homeTab = "shouye";

	/**
	 * Swaps in a DefaultRetryPolicy built from the constants above and returns the same request,
	 * so a request can be wrapped inline.
	 */
	private static Request applyRetryPolicy(Request request) {
		return request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
	}

	/**
	 * 获取热门作品（分页）
	 * 
	 * @param id
	 * @param head
	 * @param tail
	 * @param callback
	 */
	public static void fetchHotEfforts(String id, long head, long tail, final ResultCallback<EffortsResult> callback) {
		RequestWrapper<EffortsResult> wrapper = new RequestWrapper<EffortsResult>("efforts_hot", GlobalStrings.from);
		wrapper.addParam("s", id);
		wrapper.addParam("head", head);
		wrapper.addParam("tail", tail);
		// sign() runs only after s, head and tail are in place, and its result is added as t.
		// buildUrl() must run before getUrl() is read for the JsonGetRequest.
		wrapper.addParam("t", wrapper.sign());
		wrapper.buildUrl();
		wrapper.setRequest(new JsonGetRequest(wrapper.getUrl(), new EffortsResult(), callback));
		wrapper.submit();
	}

	/**
	 * 获取作品详情
	 * 
	 * @param id
	 * @param tagIds
	 * @param callback
	 */
	public static void fetchEffortsInfo(String id, ArrayList<Integer> tagIds, final ResultCallback<EffortsResult> callback) {
		RequestWrapper<EffortsResult> wrapper = new RequestWrapper<EffortsResult>("efforts_info", GlobalStrings.from);
		wrapper.addParam("s", id);
		// Same order as the paged fetch, with s as the only param ahead of t.
		wrapper.addParam("t", wrapper.sign());
		wrapper.buildUrl();
		wrapper.setRequest(new JsonGetRequest(wrapper.getUrl(), new EffortsResult(), callback));
		wrapper.submit();
	}

}
