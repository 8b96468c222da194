package com.drarario.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.drarario.daily.logic.camera.CameraStateManager;
import com.drarario.daily.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FSplashActivityTest {

	static Intent launcherIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), FSplashActivity.class);
	}

	@Test
	public void withoutServerTheSplashEndsAtTheCamera() {
		FSplashActivity activity = Robolectric.buildActivity(FSplashActivity.class, launcherIntent()).setup().get();

		// the advert request fails: the default advert, of time 0, is taken
		Loopers.waitFor(() -> activity.skipCount == 1);
		assertEquals(0, activity.advert.time);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(CameraStateManager.getInstance().getConfiguration().useDefault);
		assertTrue(activity.isFinishing());
	}
}
