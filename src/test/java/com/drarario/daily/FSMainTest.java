/*
 * Drives FSMain under Robolectric and checks its start-up behaviour: the login state it reports
 * under the AnalyticsTracker log tag, the landing tab taken from the options, how MainFragment
 * places child fragments into the main frame, the progress bar, the delayed refresh after a sex
 * setting change, and the resume flag. The StandIn rule gives each test a data folder served by
 * StubServer and fresh singletons afterwards. MainFragment.currentTab is static, so tearDown puts
 * it back to TAB_ZERO and no test inherits the tab of the one before.
 */
package com.drarario.daily;

import static com.drarario.daily.TestSupport.api;
import static com.drarario.daily.TestSupport.idleFor;
import static com.drarario.daily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.drarario.daily.api.model.Option;
import com.drarario.daily.api.model.User;
import com.drarario.daily.cache.ConfigStore;
import com.drarario.daily.logic.setting.SettingManager;
import com.drarario.daily.receiver.settings.ExtraSettingManager;
import com.drarario.daily.ui.MainFragment;
import com.drarario.daily.ui.home.ReportFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FSMainTest {

	@Rule
	public StandIn standIn = new StandIn();

	@After
	public void tearDown() throws Exception {
		MainFragment.currentTab = MainFragment.TAB_ZERO;
	}

	/**
	 * Matches the whole message "onEvent " + event, so an event whose name only begins with the
	 * given one is not counted.
	 */
	private static boolean logged(String event) {
		return ShadowLog.getLogsForTag("AnalyticsTracker").stream().anyMatch(log -> log.msg.equals("onEvent " + event));
	}

	@Test
	public void theStartRestoresTheLoginAndFetchesTheExtraOption() throws Exception {
		// The option reply written here carries a prometheus entry, and the test later waits until
		// ExtraSettingManager reports an extra option.
		api(standIn.getRoot(), "option", "{\"error\":10000,\"data\":{\"prometheus\":{}}}");
		ConfigStore.getInstance().saveUser(new User());
		// settle lets the user save and any pending request end before the activity is built, so
		// the activity starts with the saved user in place.
		TestSupport.settle();

		Robolectric.buildActivity(FSMain.class).setup();
		// The events come after setup returns, so they are polled with waitFor, which idles the
		// main looper between checks.
		waitFor(() -> logged("User_State_Login"));
		waitFor(ExtraSettingManager.getInstance()::hasExtraOption);
		// Checked only after the login event was seen, so the two states are never both logged for
		// one start.
		assertFalse(logged("User_State_Notlogin"));
	}

	@Test
	public void withoutSavedUserTheStartLogsNotLoggedIn() {
		Robolectric.buildActivity(FSMain.class).setup();
		waitFor(() -> logged("User_State_Notlogin"));
	}

	@Test
	public void theLandingTabFollowsTheOptions() {
		Option option = new Option();
		// The option is set directly on the singleton, so no server reply is needed; changing
		// mainLandingTab on the same object before the second build shows that each start reads
		// the tab again.
		OptionManager.getInstance().option = option;
		option.mainLandingTab = "video";
		Robolectric.buildActivity(FSMain.class).setup();
		// 200 ms of looper time lets the posted tab selection run: "video" gives TAB_ONE and
		// "index" gives TAB_ZERO.
		idleFor(200);
		assertEquals(MainFragment.TAB_ONE, MainFragment.currentTab);

		option.mainLandingTab = "index";
		Robolectric.buildActivity(FSMain.class).setup();
		idleFor(200);
		assertEquals(MainFragment.TAB_ZERO, MainFragment.currentTab);
	}

	@Test
	public void theFragmentCallbacksShowFragmentsInMainFrame() {
		FSMain main = Robolectric.buildActivity(FSMain.class).setup().get();
		MainFragment fragment = MainFragment.getInstance();
		Bundle args = new Bundle();
		args.putString("k", "v");
		// Three variants each add a ReportFragment; only the last two receive the args bundle.
		fragment.showFragment(new ReportFragment());
		fragment.showFragmentWithArgs(new ReportFragment(), args);
		fragment.showFragmentWithArgsAnimated(new ReportFragment(), true, args);
		idleFor(10);

		List<Fragment> shown = fragment.getChildFragmentManager().getFragments();
		// All three stay in the child fragment manager in call order, so indexes 1 and 2 are the
		// fragments given args.
		assertEquals(3, shown.size());
		for (Fragment each : shown) {
			// Every fragment's root view must be a direct child of the activity's main_frame.
			assertSame(main.findViewById(R.id.main_frame), each.getView().getParent());
		}
		assertEquals("v", shown.get(1).getArguments().getString("k"));
		assertEquals("v", shown.get(2).getArguments().getString("k"));
	}

	@Test
	public void theProgressBarFollowsStartAndFinish() {
		FSMain main = Robolectric.buildActivity(FSMain.class).setup().get();
		View bar = main.findViewById(R.id.publish_progress_bar);
		// The bar starts hidden; startProgress and finishProgress switch it at once, with no
		// looper idling between calls.
		assertEquals(View.GONE, bar.getVisibility());
		MainFragment.getInstance().startProgress();
		assertEquals(View.VISIBLE, bar.getVisibility());
		MainFragment.getInstance().finishProgress();
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void aSexChangeRefreshesTheContentLaterAndNotAfterTheScreenIsGone() {
		ActivityController<FSMain> controller = Robolectric.buildActivity(FSMain.class).setup();
		MainFragment before = MainFragment.getInstance();

		// The refresh is delayed: after 50 ms the MainFragment is still the same instance, and
		// after 110 ms in all a new, live one has replaced it, so the delay lies between those two
		// times.
		SettingManager.getInstance().setSex(1);
		idleFor(50);
		assertSame(before, MainFragment.getInstance());
		idleFor(60);
		MainFragment refreshed = MainFragment.getInstance();
		assertNotSame(before, refreshed);
		assertTrue(refreshed.isAlive);

		// Once the activity is destroyed, a further sex change must not produce a new
		// MainFragment, even after 200 ms.
		controller.pause().stop().destroy();
		SettingManager.getInstance().setSex(2);
		idleFor(200);
		assertSame(refreshed, MainFragment.getInstance());
	}

	@Test
	public void theResumeFlagClearsItself() {
		FSMain main = Robolectric.buildActivity(FSMain.class).setup().get();
		// The flag is set by the end of setup and cleared by a delayed step that has run within
		// 600 ms of looper time.
		assertTrue(main.resumeFlag);
		idleFor(600);
		assertFalse(main.resumeFlag);
	}
}
