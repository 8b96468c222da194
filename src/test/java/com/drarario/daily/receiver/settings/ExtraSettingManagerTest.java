/*
 * Checks three things: ExtraSettingManager's lazy fetch of the extra option from the option
 * endpoint, that a saved ExtraSetting outlives a singleton reset, and ExtraSetting's activity
 * counting against ExtraConfig's minimum interval and maximum count. Requests are counted from the
 * StandIn server's recorded calls.
 */
package com.drarario.daily.receiver.settings;

import static com.drarario.daily.TestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drarario.daily.StandIn;
import com.drarario.daily.TestSupport;
import com.drarario.daily.cache.ConfigStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtraSettingManagerTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Counts every recorded option request, so a repeated fetch would raise the count to 2.
	 */
	private long optionCalls() {
		return standIn.server.calls.stream().filter(call -> "option".equals(call.get("f"))).count();
	}

	@Test
	public void theExtraOptionIsFetchedOnlyWhenAbsent() throws Exception {
		// Seeds a successful option reply whose data includes a prometheus object.
		api(standIn.getRoot(), "option", "{\"error\":10000,\"data\":{\"prometheus\":{}}}");
		ExtraSettingManager manager = ExtraSettingManager.getInstance();
		assertFalse(manager.hasExtraOption());

		manager.fetchExtraOptionIfAbsent();
		TestSupport.waitFor(manager::hasExtraOption);
		assertEquals(1, optionCalls());

		// A second call, made after the option is held, sends no request; settle lets any started
		// request be recorded before counting.
		manager.fetchExtraOptionIfAbsent();
		TestSupport.settle();
		assertEquals(1, optionCalls());
	}

	@Test
	public void aSavedExtraSettingIsReadByANewManager() throws Exception {
		ExtraSetting setting = new ExtraSetting().recordActive().recordActive();
		ExtraSettingManager.getInstance().saveExtraSetting(setting);
		// The manager hands back the very instance it was given; after a reset, the new manager
		// reads activeCount 2 from storage.
		assertSame(setting, ExtraSettingManager.getInstance().getExtraSetting());
		TestSupport.settle();

		TestSupport.resetSingletons();
		assertEquals(2, ExtraSettingManager.getInstance().getExtraSetting().activeCount);
	}

	@Test
	public void activationsFollowTheLimits() {
		ExtraSetting setting = new ExtraSetting();
		long before = System.currentTimeMillis();
		setting.recordActive();
		assertEquals(1, setting.activeCount);
		assertTrue(setting.lastActiveMills >= before);
		assertFalse(setting.isOutOfActiveMinInterval());
		// Moving the last activation back by one millisecond more than the minimum interval puts
		// it outside that interval.
		setting.lastActiveMills -= ExtraConfig.getActiveMinIntervalMills() + 1;
		assertTrue(setting.isOutOfActiveMinInterval());

		// At exactly the maximum count the limit is not yet exceeded; one more activation exceeds
		// it.
		setting.activeCount = ExtraConfig.getActiveMax();
		assertFalse(setting.isOutOfActiveMax());
		setting.activeCount++;
		assertTrue(setting.isOutOfActiveMax());
	}

	@Test
	public void resetIfNewDayResetsOnlyOnAnotherDay() {
		ExtraSetting today = new ExtraSetting().recordActive();
		// An activation made today leaves the setting untouched, so resetIfNewDay returns null and
		// the count stays 1.
		assertNull(today.resetIfNewDay());
		assertEquals(1, today.activeCount);

		ExtraSetting yesterday = new ExtraSetting().recordActive();
		// Moving the last activation back 24 hours lands it on another day, so resetIfNewDay
		// zeroes the count and returns the setting; a second call then returns null.
		yesterday.lastActiveMills -= 24 * 60 * 60 * 1000L;
		assertSame(yesterday, yesterday.resetIfNewDay());
		assertEquals(0, yesterday.activeCount);
		assertNull(yesterday.resetIfNewDay());
	}
}
