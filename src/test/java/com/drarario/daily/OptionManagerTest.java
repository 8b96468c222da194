/*
 * Checks that OptionManager's fetchOption hands the server's option to the caller and stores it,
 * what the caller gets when the request goes wrong, and when isSwitchEnabled turns on. The StandIn
 * rule serves the replies and resets the singletons after each test.
 */
package com.drarario.daily;

import static com.drarario.daily.TestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drarario.daily.TestSupport.Capture;
import com.drarario.daily.api.model.Option;
import com.drarario.daily.api.model.OptionResult;
import com.drarario.daily.api.model.SwitchOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionManagerTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void fetchOptionKeepsAndSavesTheServersOption() throws Exception {
		// Keys map as follows: create_post_level to getPostLevel, tips.kai_che to isSwitchEnabled,
		// and landing_tab to getMainLandingTab.
		api(standIn.getRoot(), "option", "{\"error\":10000,\"data\":{\"create_post_level\":3,\"tips\":{\"kai_che\":1},"
				+ "\"landing_tab\":\"video\"}}");
		Capture<OptionResult> capture = new Capture<>();
		OptionManager.getInstance().fetchOption(capture);

		assertSame(capture.await().result.option, OptionManager.getInstance().option);
		// settle waits for the save to end; after the reset, a new instance has to read the option
		// back from storage, which shows it was saved.
		TestSupport.settle();
		TestSupport.resetSingletons();
		OptionManager reloaded = OptionManager.getInstance();
		assertEquals(3, reloaded.getPostLevel());
		assertTrue(reloaded.isSwitchEnabled());
		assertEquals("video", reloaded.getMainLandingTab());
	}

	@Test
	public void anErrorReachesTheCallerAsSuccessNull() {
		// With http.proxyPort set to 1, the test expects the callback to finish with neither a
		// result nor an error, that is onSuccess with null.
		System.setProperty("http.proxyPort", "1");
		Capture<OptionResult> capture = new Capture<>();
		OptionManager.getInstance().fetchOption(capture);

		assertTrue(capture.await().done);
		assertNull(capture.result);
		assertNull(capture.error);
	}

	@Test
	public void theSwitchIsOnOnlyWithTipsOfKaiCheOne() {
		OptionManager manager = OptionManager.getInstance();
		manager.option = new Option();
		// The switch is off with no switchOption and off with kaiChe 2; only SwitchOption.ON turns
		// it on.
		assertFalse(manager.isSwitchEnabled());
		manager.option.switchOption = new SwitchOption();
		manager.option.switchOption.kaiChe = 2;
		assertFalse(manager.isSwitchEnabled());
		manager.option.switchOption.kaiChe = SwitchOption.ON;
		assertTrue(manager.isSwitchEnabled());
	}
}
