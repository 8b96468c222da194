/*
 * Runs the app's launch under Robolectric: it starts a StubServer on the data folder with the sign
 * key from ToyfxUrls, builds FSplashActivity from a launcher intent, and advances the main looper
 * 100 ms per step until the splash finishes or 300 steps pass. Each step reduces the visible view
 * tree to a one-line description, and whenever that text changes it is printed and the window is
 * saved as a numbered PNG. The activity the splash started, if any, is then captured the same way,
 * and the server is stopped whatever happens.
 */
package com.drarario.daily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarario.daily.api.toyfx.ToyfxUrls;
import com.drarario.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, as the launcher does it, against the server stand-in on the data folder of the
 * property start.data (stubs/data by default). Prints each screen reached and saves a PNG of it
 * in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	/**
	 * Counts saved PNGs; show increments it before use, so files are numbered from 01 in the order
	 * the screens were reached.
	 */
	private int screens = 0;

	@Test
	public void start() throws Exception {
		File data = new File(System.getProperty("start.data", "stubs/data"));
		StubServer server = new StubServer(data, ToyfxUrls.getSignKey()).start();
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClass(RuntimeEnvironment.getApplication(), FSplashActivity.class);
			Activity splash = Robolectric.buildActivity(FSplashActivity.class, launcher).setup().get();
			// Empty at first, so the first description, which always starts with a class name,
			// differs from it and is saved.
			String last = "";
			for (int step = 0; step < 300 && !splash.isFinishing(); step++) {
				// idleFor only moves the main looper's clock; the real sleep gives work on other
				// threads, such as the stub server, time to run.
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				String screen = describe(splash);
				if (!screen.equals(last)) {
					// The time shown is the total idled so far, e.g. the fifth step, step 4,
					// prints 500 ms.
					show(splash, screen, (step + 1) * 100);
					last = screen;
				}
			}
			// The intent the splash passed to startActivity, or null if it started none.
			Intent started = shadowOf(splash).getNextStartedActivity();
			System.out.println("started: " + (started == null ? "nothing" : started.getComponent().getClassName()));
			if (started != null) {
				// asSubclass throws ClassCastException if the named class is not an Activity.
				Class<? extends Activity> next = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
				Activity camera = Robolectric.buildActivity(next, started).setup().get();
				shadowOf(Looper.getMainLooper()).idle();
				// A negative time drops the "at ... ms" prefix from the printed line.
				show(camera, describe(camera), -1);
			}
		} finally {
			server.stop();
		}
	}

	private void show(Activity activity, String screen, long millis) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// A decor view not yet laid out reports 0, so 480 by 800 is used instead.
		int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
		int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
		// EXACTLY specs force that size before layout and draw; without them the view tree would
		// have no size to draw into.
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// %02d pads the count, e.g. the third capture, taken on the splash, becomes
		// 03-FSplashActivity.png.
		File png = new File("target/screens", String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println((millis >= 0 ? "at " + millis + " ms: " : "") + screen + " -> " + png);
	}

	private static String describe(Activity activity) {
		StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName());
		describe(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void describe(View view, StringBuilder sb) {
		// isShown is false if this view or any ancestor is not visible, so a hidden subtree is
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		// An empty TextView adds nothing, since it is neither an ImageView nor a ViewGroup; only
		// non-empty text is recorded.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(", text \"").append(((TextView) view).getText()).append('"');
		} else if (view instanceof ImageView) {
			ImageView image = (ImageView) view;
			// The drawable's intrinsic size is part of the text, so an image that finishes loading
			// changes the description and triggers a new capture.
			sb.append(image.getDrawable() == null ? ", image empty"
					: ", image shown " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), sb);
			}
		}
	}
}
