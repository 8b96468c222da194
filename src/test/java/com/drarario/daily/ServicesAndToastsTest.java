/*
 * Checks three helpers: ExtraServiceHelper starting two services by action inside the app's
 * package, ToastUtils showing toasts when called off the main thread, and ShowResultRunnable
 * putting a bitmap into an ImageView together with a toast describing it. tearDown resets the
 * singletons after each test.
 */
package com.drarario.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.drarario.daily.config.AppConfig;
import com.drarario.daily.ui.camera.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicesAndToastsTest {

	@After
	public void tearDown() throws Exception {
		TestSupport.resetSingletons();
	}

	@Test
	public void theExtraServicesStartInOrderWithinTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		ExtraServiceHelper.startESService(app, "splash");

		// The services must start in this order, each limited to the app's package and carrying
		// the given "from" value.
		String[] actions = { "com.drarario.daily.receiver.extra.fserm.START", "com.drarario.daily.receiver.extra.fsers.START" };
		for (String action : actions) {
			Intent service = shadowOf(app).getNextStartedService();
			assertEquals(action, service.getAction());
			assertEquals(app.getPackageName(), service.getPackage());
			assertEquals("splash", service.getStringExtra(ExtraServiceHelper.EXTRA_FROM));
		}

		// The flag is static, so the finally turns it back on for later tests even if the
		// assertion fails.
		AppConfig.extraServiceEnabled = false;
		try {
			ExtraServiceHelper.startESService(app, "splash");
			assertNull(shadowOf(app).getNextStartedService());
		} finally {
			AppConfig.extraServiceEnabled = true;
		}
	}

	@Test
	public void theFourToastsShowFromAnyThread() throws Exception {
		Thread worker = new Thread(() -> {
			ToastUtils.showToast("短");
			ToastUtils.showToastLong("长");
			ToastUtils.showToast(R.string.s_notification_complete);
			ToastUtils.showToastLong(R.string.s_notification_failed);
		});
		// join waits for the worker, and 10 ms of looper time lets what it posted run, so all four
		// toasts are counted.
		worker.start();
		worker.join();
		TestSupport.idleFor(10);

		// The two resource strings should show as the third and fourth texts; showToast gives
		// LENGTH_SHORT and showToastLong gives LENGTH_LONG.
		String[] texts = { "短", "长", "下载完成", "下载失败" };
		int[] durations = { Toast.LENGTH_SHORT, Toast.LENGTH_LONG, Toast.LENGTH_SHORT, Toast.LENGTH_LONG };
		assertEquals(4, ShadowToast.shownToastCount());
		for (int i = 0; i < texts.length; i++) {
			Toast toast = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(i);
			assertTrue(ShadowToast.showedToast(texts[i]));
			assertEquals(durations[i], toast.getDuration());
		}
	}

	@Test
	public void theResultIsShownOnALiveActivityAndATapHidesIt() {
		ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
		ImageView image = new ImageView(controller.get());
		image.setVisibility(View.GONE);
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

		new ShowResultRunnable(controller.get(), image, bitmap, "Tag", "desc").run();
		assertEquals(View.VISIBLE, image.getVisibility());
		assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
		TestSupport.idleFor(10);
		// The text is the tag, ".showResult -> ", the description, and the size as height*width:
		// 3*4 for a bitmap 4 wide and 3 high.
		assertEquals("Tag.showResult -> \n desc\n3*4", ShadowToast.getTextOfLatestToast());

		image.performClick();
		assertEquals(View.GONE, image.getVisibility());

		// After the activity is destroyed, run leaves a fresh ImageView without a drawable.
		controller.pause().stop().destroy();
		ImageView after = new ImageView(controller.get());
		new ShowResultRunnable(controller.get(), after, bitmap, "Tag", "desc").run();
		assertNull(after.getDrawable());
	}
}
