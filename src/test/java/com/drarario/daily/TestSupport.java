package com.drarario.daily;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.drarario.daily.api.request.RequestQueueManager;
import com.drarario.daily.api.request.ResultCallback;
import com.drarario.daily.logic.task.TaskExecutor;

import com.drarario.daily.api.toyfx.ToyfxUrls;
import com.drarario.stub.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Helpers of the tests: the server stand-in on data that a test writes, time for the app's own
 * threads, and fresh singletons between tests (their statics outlive a test's application): each
 * test class calls resetSingletons after each test.
 */
public final class TestSupport {

	/**
	 * Every class named here needs a static field "instance", or the reset fails with
	 * NoSuchFieldException.
	 */
	private static final String[] SINGLETONS = { "com.drarario.daily.cache.ConfigStore", "com.drarario.daily.OptionManager",
			"com.drarario.daily.MarkSettingManager", "com.drarario.daily.logic.user.UserManager",
			"com.drarario.daily.logic.setting.SettingManager", "com.drarario.daily.receiver.settings.ExtraSettingManager",
			"com.drarario.daily.logic.camera.CameraSession", "com.drarario.daily.logic.camera.CameraStateManager",
			"com.drarario.daily.logic.camera.CameraMaterialManager", "com.drarario.daily.ui.MaterialFetcher",
			"com.drarario.daily.ui.FSLinkDispatcher", "com.drarario.daily.logic.download.file.MaterialDownloadManager",
			"com.drarario.daily.logic.download.file.ImageDownloadManager" };

	/**
	 * Lets real time pass while the paused main looper runs what the app's threads post
	 */
	public static void waitFor(BooleanSupplier condition) {
		// Polls every 20 ms for up to 15 s, idling the main looper each round so that posts from
		// the app's threads run.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 15 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void idleFor(long millis) {
		// Advances the main looper's clock without real time passing, so background threads get no
		// extra time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static StubServer server(File data) throws IOException {
		// Replies are signed with the app's own key; any other key makes the app reject them.
		return new StubServer(data, ToyfxUrls.getSignKey()).start();
	}

	public static void api(File data, String endpoint, String json) throws IOException {
		write(new File(data, "api/" + endpoint + ".json"), json.getBytes(StandardCharsets.UTF_8));
	}

	public static void png(File file, int width, int height) throws IOException {
		// The parent folders may not exist yet, for nested paths such as img/ad.png.
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
	}

	public static void write(File file, byte[] bytes) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), bytes);
	}

	/**
	 * Waits until the saves and the requests that the app started have ended
	 */
	public static void settle() throws Exception {
		drainTasks();
		// Reads Volley's private set of requests by its field name; a renamed field fails here.
		Field field = RequestQueue.class.getDeclaredField("mCurrentRequests");
		field.setAccessible(true);
		Set<?> current = (Set<?>) field.get(RequestQueueManager.getQueue());
		// Idling the looper while waiting lets replies be delivered and their requests leave the
		// set.
		waitFor(current::isEmpty);
	}

	/**
	 * A callback that keeps what it got
	 */
	public static class Capture<T> implements ResultCallback<T> {
		public boolean done = false;
		public T result;
		public VolleyError error;

		@Override
		public void onSuccess(T result) {
			this.result = result;
			done = true;
		}

		@Override
		public void onError(VolleyError error) {
			this.error = error;
			done = true;
		}

		public Capture<T> await() {
			waitFor(() -> done);
			return this;
		}
	}

	/**
	 * Returns once a task queued now has run; the wait has no time limit.
	 */
	private static void drainTasks() throws InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		TaskExecutor.execute(latch::countDown);
		latch.await();
	}

	/**
	 * Once the background tasks of the test have run, so that none makes a singleton or a request
	 * queue on the test's application after this
	 */
	public static void resetSingletons() throws Exception {
		drainTasks();
		for (String name : SINGLETONS) {
			Field field = Class.forName(name).getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
		// MainFragment keeps itself in instanceRef, not in a field named "instance".
		Field main = Class.forName("com.drarario.daily.ui.MainFragment").getDeclaredField("instanceRef");
		main.setAccessible(true);
		main.set(null, null);
		// a reply still in the queue when a test ends is never delivered: the next test gets a new queue
		Field queue = RequestQueueManager.class.getDeclaredField("queue");
		queue.setAccessible(true);
		// The queue is null if the test made no request.
		if (queue.get(null) != null) {
			((RequestQueue) queue.get(null)).stop();
			queue.set(null, null);
		}
	}
}
