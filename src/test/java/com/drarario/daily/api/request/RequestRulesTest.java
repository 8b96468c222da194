/*
 * Checks three things: the request-signing rule in RequestWrapper, the mapping from Volley error
 * types to user messages in ErrorMessages, and EntityBase's success, popup and message checks on
 * replies parsed with Gson. tearDown resets TestSupport's singletons after each test.
 */
package com.drarario.daily.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.drarario.daily.AppContext;
import com.drarario.daily.TestSupport;
import com.drarario.daily.api.model.EntityBase;
import com.drarario.daily.api.toyfx.ToyfxUrls;
import com.drarario.daily.util.DeviceInfo;
import com.drarario.daily.util.Md5;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

	@After
	public void tearDown() throws Exception {
		TestSupport.resetSingletons();
	}

	@Test
	public void theSignatureJoinsTheSortedValuesWithAppkeyAndF() {
		RequestWrapper<EntityBase> wrapper = new RequestWrapper<>(RequestWrapper.METHOD_POST, "search2", null);
		wrapper.addParam("str", "a%20b");
		wrapper.addParam("s", "tok");
		wrapper.addParam("b", 5);
		// Marks str so that its value is URL-decoded before signing; a%20b is signed as a b.
		wrapper.addUrlDecodeKey("str");

		// keys in order: appkey, b, c, d, f, s, str, v; str signed URL-decoded
		String expected = Md5.encode(ToyfxUrls.getSignKey() + "5android_camera_starlight" + DeviceInfo.getDeviceId()
				+ "search2" + "tok" + "a b" + "a1.0.6");
		// The expected digest hashes the sign key followed by the values in that key order: 5 for
		// b, the constant string and the device id for c and d, search2, tok, the decoded a b and
		// a1.0.6.
		assertEquals(expected, wrapper.sign());
		// f is filled in from the endpoint given to the constructor, not through addParam.
		assertEquals("search2", wrapper.getParams().get("f"));
	}

	private static String message(VolleyError error) {
		return ErrorMessages.getErrorMessage(error, AppContext.getContext());
	}

	/**
	 * Builds a ServerError carrying an HTTP status and a UTF-8 JSON body, so ErrorMessages can
	 * read the body's error field.
	 */
	private static ServerError serverError(int status, String body) {
		return new ServerError(new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8), new HashMap<>(), false));
	}

	@Test
	public void errorMessagesFollowTheKindOfError() {
		assertEquals("请求超时，请稍后重试", message(new TimeoutError()));
		assertEquals("认证失败，请重新登录", message(new AuthFailureError()));
		assertEquals("网络不通，请稍后重试", message(new NetworkError()));
		assertEquals("请求失败，请稍后重试", message(new VolleyError("other")));
		// A ServerError without a response falls back to the same generic message as an
		// unclassified VolleyError.
		assertEquals("请求失败，请稍后重试", message(new ServerError()));
	}

	@Test
	public void aServerErrorTakesTheBodysErrorFor401And404And422() {
		// For 401, 404 and 422 the message is the body's error string; 500 gets the fixed server
		// message and the body is ignored.
		for (int status : new int[] { 401, 404, 422 }) {
			assertEquals("bad token", message(serverError(status, "{\"error\":\"bad token\"}")));
		}
		assertEquals("服务器无法访问，请稍后重试", message(serverError(500, "{\"error\":\"ignored\"}")));
	}

	@Test
	public void entityBaseChecksFollowTheReply() {
		Gson gson = new Gson();
		// error 10000 counts as success and 10001 does not; a message field and a pop object, even
		// an empty one, turn on hasMessage and hasPopup.
		EntityBase ok = gson.fromJson("{\"error\":10000}", EntityBase.class);
		EntityBase failed = gson.fromJson("{\"error\":10001,\"message\":\"m\",\"pop\":{}}", EntityBase.class);

		assertTrue(ok.isSuccess());
		assertFalse(ok.hasPopup());
		assertFalse(ok.hasMessage());
		assertFalse(failed.isSuccess());
		assertTrue(failed.hasPopup());
		assertTrue(failed.hasMessage());
	}
}
