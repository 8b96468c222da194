/*
 * Drives DailyApi calls against the StandIn rule's server, which records each request as a map of
 * its parameters plus _method and _host, and checks both the parsed model handed to a Capture and
 * what was sent. Replies are seeded per endpoint with TestSupport.api before a call, and
 * Capture.await blocks until the callback delivers a result or an error. The from source, the
 * proxy property and the debug switch each steer which parameters and host the client uses, so
 * tearDown clears GlobalStrings.from to keep one test's source from leaking into the next.
 */
package com.drarario.daily.api;

import static com.drarario.daily.TestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NoConnectionError;
import com.drarario.daily.GlobalStrings;
import com.drarario.daily.StandIn;
import com.drarario.daily.TestSupport;
import com.drarario.daily.TestSupport.Capture;
import com.drarario.daily.api.model.AdvertResult;
import com.drarario.daily.api.model.BooleanResult;
import com.drarario.daily.api.model.MaterialPackageDetailResult;
import com.drarario.daily.api.model.OptionResult;
import com.drarario.daily.api.model.Popup;
import com.drarario.daily.api.model.SearchResult;
import com.drarario.daily.api.model.WeChatOauth;
import com.drarario.daily.api.request.PopupListener;
import com.drarario.daily.cache.ConfigStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DailyApiTest {

	@Rule
	public StandIn standIn = new StandIn();

	@After
	public void tearDown() throws Exception {
		// from is static, so a value set by theCameraAndInfoSourcesSendAppAndThePlainVersion would
		// otherwise change the app and v parameters of later tests in the same JVM.
		GlobalStrings.from = null;
	}

	/**
	 * Returns the most recent recorded call whose f parameter matches: reduce((a, b) -> b) keeps
	 * the last element, so after two option calls the second one is returned, and null comes back
	 * when the endpoint was never called.
	 */
	private Map<String, String> lastCall(String endpoint) {
		return standIn.server.calls.stream().filter(call -> endpoint.equals(call.get("f"))).reduce((a, b) -> b).orElse(null);
	}

	@Test
	public void aSignedGetIsParsedIntoItsModel() throws Exception {
		// Seeds the loadpageadv reply; the time 4 and the img url are read back from result.advert
		// below.
		api(standIn.getRoot(), "loadpageadv", "{\"error\":10000,\"data\":{\"img\":\"http://h/a.png\",\"shulink\":\"l\",\"time\":4}}");
		Capture<AdvertResult> capture = new Capture<>();
		DailyApi.getLoadPageAdvert("token", capture);

		AdvertResult result = capture.await().result;
		assertTrue(result.isSuccess());
		assertEquals(4, result.advert.time);
		assertEquals("http://h/a.png", result.advert.img);
		Map<String, String> call = lastCall("loadpageadv");
		assertEquals("GET", call.get("_method"));
		assertEquals("service.example", call.get("_host"));
		assertEquals("token", call.get("s"));
		// With no from source a GET sends v with the a prefix and omits app; the camera and info
		// sources below send the plain version and app instead.
		assertEquals("a1.0.6", call.get("v"));
		assertNull(call.get("app"));
	}

	@Test
	public void aSignedPostCarriesItsEndpointInTheForm() throws Exception {
		api(standIn.getRoot(), "like", "{\"error\":10000}");
		Capture<BooleanResult> capture = new Capture<>();
		// The long post id 42 reaches the server as the string form field post_id.
		DailyApi.likePost("token", 42L, capture);

		assertTrue(capture.await().result.isSuccess());
		Map<String, String> call = lastCall("like");
		assertEquals("POST", call.get("_method"));
		assertEquals("42", call.get("post_id"));
	}

	@Test
	public void theSearchTextIsSignedUrlDecoded() throws Exception {
		api(standIn.getRoot(), "search2", "{\"error\":10000,\"data\":[{\"ID\":7}]}");
		Capture<SearchResult> capture = new Capture<>();
		// The text mixes a non-ASCII character, a space and an ampersand, so both the signature
		// and the decoded str field are exercised.
		DailyApi.searchPosts("token", "猫 a&b", capture);

		// the stand-in answers its file only to a good signature
		assertEquals(7L, capture.await().result.posts.get(0).id);
		assertEquals("猫 a&b", lastCall("search2").get("str"));
	}

	@Test
	public void theTextBoxDetailAsksForItsId() {
		Capture<MaterialPackageDetailResult> capture = new Capture<>();
		// Only the request is checked here; await waits for the callback so the call has been
		// recorded before lastCall reads it.
		DailyApi.getTextBoxDetail("token", "77", capture);
		capture.await();
		assertEquals("77", lastCall("textboxdetail").get("id"));
	}

	@Test
	public void aBadSignatureOrUnknownEndpointGetsTheServersError() {
		// No reply is seeded for option, so the server's own error comes back: respCode 10001,
		// with a message and no option data.
		Capture<OptionResult> capture = new Capture<>();
		DailyApi.getOptions("token", capture);

		OptionResult result = capture.await().result;
		assertEquals(10001, result.respCode);
		assertTrue(result.hasMessage());
		assertNull(result.option);
	}

	@Test
	public void aFailureReachesOnErrorAndIsLogged() {
		// Requests reach the StandIn host through the HTTP proxy, so pointing its port at 1 leaves
		// nothing to connect to, and Volley reports NoConnectionError.
		System.setProperty("http.proxyPort", "1");
		Capture<OptionResult> capture = new Capture<>();
		DailyApi.getOptions("token", capture);

		// The error path must leave result null and log the error message under the GetRequest
		// tag.
		assertTrue(capture.await().error instanceof NoConnectionError);
		assertNull(capture.result);
		assertTrue(ShadowLog.getLogsForTag("GetRequest").stream().map(log -> log.msg)
				.collect(Collectors.joining()).contains("VolleyError -> 网络不通，请稍后重试"));
	}

	/**
	 * Capture that also implements PopupListener, so a reply carrying pop is delivered to onPopup
	 * as well as to the result callback.
	 */
	static class PopupCapture extends Capture<BooleanResult> implements PopupListener {
		Popup popup;

		@Override
		public void onPopup(Popup popup) {
			this.popup = popup;
		}
	}

	@Test
	public void aReplyWithPopReachesAPopupListener() throws Exception {
		// An empty pop object is enough for the reply to reach onPopup.
		api(standIn.getRoot(), "like", "{\"error\":10000,\"pop\":{}}");
		PopupCapture capture = new PopupCapture();
		DailyApi.likePost("token", 1L, capture);

		capture.await();
		assertNotNull(capture.popup);
	}

	@Test
	public void theCameraAndInfoSourcesSendAppAndThePlainVersion() throws Exception {
		api(standIn.getRoot(), "option", "{\"error\":10000}");
		// Both sources are checked in one loop against a single seeded reply; lastCall picks the
		// newest option call each round, so the second pass asserts on the second request.
		for (String from : new String[] { "from_camera", "from_info" }) {
			GlobalStrings.from = from;
			Capture<OptionResult> capture = new Capture<>();
			DailyApi.getOptions("token", capture);

			assertTrue(capture.await().result.isSuccess());
			Map<String, String> call = lastCall("option");
			assertEquals(GlobalStrings.APP_NAME, call.get("app"));
			assertEquals("1.0.6", call.get("v"));
		}
	}

	@Test
	public void theDebugSwitchSendsToTheSandbox() throws Exception {
		api(standIn.getRoot(), "option", "{\"error\":10000}");
		// Starts in the production environment; turning on the debug switch in ConfigStore must
		// both send the next call to the sandbox host and make isDevEnvironment true.
		assertFalse(ApiConfig.isDevEnvironment());
		ConfigStore.getInstance().setDebugSwitch(true);
		Capture<OptionResult> capture = new Capture<>();
		DailyApi.getOptions("token", capture);

		assertTrue(capture.await().result.isSuccess());
		assertEquals("sandbox.service.example", lastCall("option").get("_host"));
		assertTrue(ApiConfig.isDevEnvironment());
	}

	@Test
	public void weChatsRefreshReplyAndFailureReachTheCallback() {
		Capture<WeChatOauth> capture = new Capture<>();
		// Feeds a raw token reply straight to the listener, without any network, to check that the
		// JSON field names map onto WeChatOauth.
		new WeChatOauthListener(capture).onResponse("{\"access_token\":\"AT\",\"expires_in\":7200,"
				+ "\"refresh_token\":\"RT\",\"openid\":\"O\",\"scope\":\"snsapi_userinfo\"}");

		assertEquals("AT", capture.result.accessToken);
		assertEquals(7200L, capture.result.expiresIn);
		assertEquals("RT", capture.result.refreshToken);
		assertEquals("O", capture.result.openId);

		Capture<WeChatOauth> failed = new Capture<>();
		// The real refresh request is expected to fail with NoConnectionError, and that error must
		// reach the same kind of Capture.
		DailyApi.refreshWeChatToken("app", "token", failed);
		assertTrue(failed.await().error instanceof NoConnectionError);
	}
}
