/*
 * Checks how FSplashActivity gets from launch to CameraActivity: it asks for a loadpageadv advert,
 * shows it with a countdown in seconds, opens the advert's link on a tap, and uses a default
 * advert of time 0 when the request fails or its reply is rejected. launchWithAdvert writes the
 * advert reply and a 7 by 5 PNG into a temporary folder, serves it with StubServer and waits for
 * the countdown to start. tearDown stops that server and resets the singletons.
 */
package com.drarario.daily;

import static com.drarario.daily.TestSupport.api;
import static com.drarario.daily.TestSupport.idleFor;
import static com.drarario.daily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarario.daily.api.toyfx.ToyfxUrls;
import com.drarario.daily.logic.camera.CameraStateManager;
import com.drarario.daily.ui.camera.CameraActivity;
import com.drarario.daily.ui.web.WebInnerFragmentActivity;
import com.drarario.stub.StubServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FSplashActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private StubServer server;

	@After
	public void tearDown() throws Exception {
		if (server != null) {
			server.stop();
		}
		TestSupport.resetSingletons();
	}

	/**
	 * The last test builds a copy with this intent and sets it not to be the task root, to check
	 * that a second launcher copy finishes at once.
	 */
	static Intent launcherIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), FSplashActivity.class);
	}

	private ActivityController<FSplashActivity> launchWithAdvert(String shulink, int time) throws Exception {
		File data = folder.getRoot();
		// time is the countdown length in seconds; the test later waits for a drawable 7 pixels
		// wide, which is the PNG written below.
		api(data, "loadpageadv", "{\"error\":10000,\"data\":{\"img\":\"http://img.service.example/img/ad.png\","
				+ "\"shulink\":\"" + shulink + "\",\"statistics_key\":\"k\",\"time\":" + time + "}}");
		TestSupport.png(new File(data, "img/ad.png"), 7, 5);
		server = TestSupport.server(data);
		ActivityController<FSplashActivity> controller = Robolectric.buildActivity(FSplashActivity.class, launcherIntent()).setup();
		// skipCount is awaited as time + 1, e.g. 3 for a 2-second advert; the failing-request
		// tests wait for 1, which matches the default advert of time 0.
		waitFor(() -> controller.get().skipCount == time + 1);
		return controller;
	}

	private static void assertCameraStarted(FSplashActivity activity) {
		// The camera must be the next started activity, with the base-frame extra true and the
		// default camera configuration, and the splash must be finishing.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("param_extra_with_base_frame", false));
		assertTrue(CameraStateManager.getInstance().getConfiguration().useDefault);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutServerTheSplashEndsAtTheCamera() {
		FSplashActivity activity = Robolectric.buildActivity(FSplashActivity.class, launcherIntent()).setup().get();

		// the advert request fails: the default advert, of time 0, is taken
		waitFor(() -> activity.skipCount == 1);
		assertEquals(0, activity.advert.time);

		// 2000 ms of looper time is enough for the default advert to lead to the camera.
		idleFor(2000);
		assertCameraStarted(activity);
	}

	@Test
	public void theAdvertIsShownCountedDownAndFollowedByTheCamera() throws Exception {
		FSplashActivity activity = launchWithAdvert("applink://deeplink.example?tasklist", 2).get();
		ImageView image = (ImageView) activity.findViewById(R.id.splash_advert);
		TextView count = (TextView) activity.findViewById(R.id.splash_advert_tv);

		// Trace for time 2: after 1 s the advert shows with "2 秒" and the main container hidden,
		// after 2 s it reads "1 秒" with the splash still open, and after 3 s the camera starts.
		idleFor(1000);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.main_advert_container).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.main_container).getVisibility());
		assertEquals("2 秒", count.getText().toString());
		waitFor(() -> image.getDrawable().getIntrinsicWidth() == 7);

		idleFor(1000);
		assertEquals("1 秒", count.getText().toString());
		assertFalse(activity.isFinishing());
		idleFor(1000);
		assertCameraStarted(activity);
	}

	@Test
	public void aTapOnTheAdvertOpensItsLinkThenTheCameraOnResume() throws Exception {
		ActivityController<FSplashActivity> controller = launchWithAdvert(
				"applink://deeplink.example?openurl#http://service.example/page.html", 3);
		FSplashActivity activity = controller.get();
		idleFor(1000);

		activity.findViewById(R.id.splash_advert).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebInnerFragmentActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://service.example/page.html", web.getStringExtra("web_online_url"));

		// the advert's timeout no longer ends the splash behind the web screen
		idleFor(5000);
		assertFalse(activity.isFinishing());

		// Pausing and resuming, as on return from the web screen, is what then leads to the
		// camera.
		controller.pause().resume();
		assertCameraStarted(activity);
	}

	@Test
	public void anAdvertOfTimeZeroGoesStraightToTheCamera() throws Exception {
		FSplashActivity activity = launchWithAdvert("applink://deeplink.example?tasklist", 0).get();
		idleFor(1000);
		// With time 0 the advert container is never shown and the camera starts within 1 s.
		assertEquals(View.GONE, activity.findViewById(R.id.main_advert_container).getVisibility());
		assertCameraStarted(activity);
	}

	@Test
	public void aReplyWithABadSignatureStillEndsAtTheCamera() throws Exception {
		// The server signs with "another key" rather than the key from ToyfxUrls, so the reply is
		// rejected; the request is still made, as the f parameter shows, and the default advert of
		// time 0 is used.
		api(folder.getRoot(), "loadpageadv", "{\"error\":10000,\"data\":{\"img\":\"x\",\"shulink\":\"y\",\"time\":5}}");
		server = new StubServer(folder.getRoot(), "another key").start();
		FSplashActivity activity = Robolectric.buildActivity(FSplashActivity.class, launcherIntent()).setup().get();

		waitFor(() -> activity.skipCount == 1);
		assertTrue(server.calls.stream().anyMatch(call -> "loadpageadv".equals(call.get("f"))));
		assertEquals(0, activity.advert.time);
		idleFor(1000);
		assertCameraStarted(activity);
	}

	@Test
	public void aSecondCopyFromTheLauncherClosesAtOnceAndBackDoesNothing() {
		ActivityController<FSplashActivity> controller = Robolectric.buildActivity(FSplashActivity.class, launcherIntent());
		// Set before create, so that onCreate already sees a task it is not the root of.
		shadowOf(controller.get()).setIsTaskRoot(false);
		controller.create();
		assertTrue(controller.get().isFinishing());
		// advertFragment stays null because this copy finishes before any advert is set up.
		assertNull(controller.get().advertFragment);

		FSplashActivity first = Robolectric.buildActivity(FSplashActivity.class, launcherIntent()).setup().get();
		// Back on the first copy is ignored and does not finish it.
		first.onBackPressed();
		assertFalse(first.isFinishing());
	}
}
