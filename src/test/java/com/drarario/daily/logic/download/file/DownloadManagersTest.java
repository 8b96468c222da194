/*
 * Runs MaterialDownloadManager and ImageDownloadManager end to end against the StandIn server. It
 * covers APK downloads that open the installer or fail, a cancelled download, refused requests,
 * and image downloads that are watermarked or not before being handed to the media scanner. setUp
 * writes a 100000-byte file served as app.apk, which the install test compares byte for byte.
 * Notifications, toasts and started activities are read through Robolectric shadows, while waitFor
 * and TestSupport.idleFor let background work and the main looper progress. Saved file names
 * combine a prefix, the post id and the number passed to enqueueDownload, as in INSTALL_8_0.apk
 * and IMG_4_2.jpg.
 */
package com.drarario.daily.logic.download.file;

import static com.drarario.daily.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drarario.daily.R;
import com.drarario.daily.StandIn;
import com.drarario.daily.TestSupport;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.logic.camera.ApkStorageDir;
import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.ui.FSLinkDispatcher;
import com.drarario.daily.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagersTest {

	@Rule
	public StandIn standIn = new StandIn();

	private Context context;

	/**
	 * The cast wraps each index into a byte, so the content repeats every 256 bytes; a truncated
	 * copy still fails the exact comparison.
	 */
	private final byte[] apk = new byte[100000];

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		TestSupport.write(new File(standIn.getRoot(), "app.apk"), apk);
	}

	/**
	 * Builds a post with the given id and type; the title shows up in the downloading toast.
	 */
	private static Post post(long id, String type) {
		Post post = new Post();
		post.id = id;
		post.title = "游戏";
		post.type = type;
		return post;
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Reads the notification's title extra, which tells progress, complete and failed
	 * notifications apart.
	 */
	private CharSequence title(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TITLE);
	}

	@Test
	public void anInstallLinkDownloadsTheApkAndOpensTheInstaller() throws Exception {
		Activity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
		// The install link carries the APK url after the hash; post 8 gives the saved file the
		// name INSTALL_8_0.apk.
		FSLinkDispatcher.getInstance().dispatch(activity, FSLinkDispatcher.SCHEME_PREFIX + "install#http://apk.service.example/app.apk",
				post(8, "app"), null);
		// Runs the main looper so the toast posted when the download starts is visible.
		TestSupport.idleFor(10);
		assertEquals("正在下载 游戏", ShadowToast.getTextOfLatestToast());

		// The download runs off the main thread, so the test polls until the installer activity
		// has been started.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		File file = new File(ApkStorageDir.getDir(), "INSTALL_8_0.apk");
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		// The installer is asked to view the saved file with the APK mime type.
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(file.getPath(), installer.getData().getPath());

		// After idling exactly one notification remains, and it is the complete one without
		// FLAG_ONGOING_EVENT, so no progress notification is left alongside it.
		TestSupport.idleFor(1000);
		assertEquals(1, notifications().size());
		Notification done = notifications().getAllNotifications().get(0);
		assertEquals(context.getString(R.string.s_notification_complete), title(done));
		assertFalse((done.flags & Notification.FLAG_ONGOING_EVENT) != 0);
	}

	@Test
	public void aFailedApkDownloadNotifiesAndToasts() {
		// none.apk is not on the server, so the download fails.
		MaterialDownloadManager.getInstance().enqueueDownload(post(9, "app"), "http://apk.service.example/none.apk", 0);

		String failed = context.getString(R.string.s_notification_failed);
		// The failed notification is checked first, and the toast only after the looper has run.
		waitFor(() -> notifications().size() == 1);
		assertEquals(failed, title(notifications().getAllNotifications().get(0)));
		TestSupport.idleFor(10);
		assertEquals(failed, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCancelledApkDownloadStopsAndIsNotInstalled() throws Exception {
		// a host on loopback, reached without the proxy, that holds the file after its first part
		CountDownLatch release = new CountDownLatch(1);
		// Backlog of 1 on an ephemeral loopback port; the thread below serves a single connection.
		try (ServerSocket host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket socket = host.accept(); OutputStream out = socket.getOutputStream()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					// Reads request lines up to the blank line that ends the headers, then
					// announces the full length but sends only the first 1000 bytes and blocks on
					// the latch before sending the rest.
					while (!request.readLine().isEmpty()) {
						// the request's lines
					}
					out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + apk.length + "\r\n\r\n").getBytes());
					out.write(apk, 0, 1000);
					out.flush();
					release.await();
					out.write(apk, 1000, apk.length - 1000);
				} catch (Exception e) {
					// the client has gone
				}
			}).start();
			MaterialDownloadManager manager = MaterialDownloadManager.getInstance();
			manager.enqueueDownload(post(10, "app"), "http://127.0.0.1:" + host.getLocalPort() + "/app.apk", 0);
			// One entry in requestUids means the request is registered; its key is the id that
			// cancelDownload takes.
			waitFor(() -> manager.requestUids.size() == 1);

			// Cancelling before the latch releases the rest of the body keeps the download from
			// completing; the failed notification must then appear, and neither the file nor the
			// installer may follow.
			manager.cancelDownload(manager.requestUids.keyAt(0));
			release.countDown();
			waitFor(() -> notifications().size() == 1
					&& context.getString(R.string.s_notification_failed).equals(title(notifications().getAllNotifications().get(0))));
		}
		assertFalse(new File(ApkStorageDir.getDir(), "INSTALL_10_0.apk").exists());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theProgressNotificationIsOngoing() {
		// Shows a progress notification under id 7, looked up by that id below; while in progress
		// it must carry FLAG_ONGOING_EVENT.
		new DownloadNotifier(context).showProgress(context, "正在下载 游戏", 7, 40);
		Notification progress = notifications().getNotification(7);
		assertEquals("正在下载 游戏", title(progress));
		assertTrue((progress.flags & Notification.FLAG_ONGOING_EVENT) != 0);
	}

	@Test
	public void aBadRequestIsNotDownloaded() {
		// Post id 0 for the APK and an empty url for the image are both refused with the same
		// toast.
		MaterialDownloadManager.getInstance().enqueueDownload(post(0, "app"), "http://apk.service.example/app.apk", 0);
		TestSupport.idleFor(10);
		assertEquals("创建下载任务失败", ShadowToast.getTextOfLatestToast());

		// Reset so the second toast check cannot pass on the first toast's text.
		ShadowToast.reset();
		ImageDownloadManager.getInstance().enqueueDownload(post(3, "photo"), "", 0);
		TestSupport.idleFor(10);
		assertEquals("创建下载任务失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anImagePostIsDownloadedWatermarkedAndScanned() throws Exception {
		// Writes a 9 by 9 PNG for the server to return for img/p.png.
		TestSupport.png(new File(standIn.getRoot(), "img/p.png"), 9, 9);
		// Type photo with index 2 saves IMG_4_2.jpg and a watermarked copy, WM_IMG_4_2.jpg, in the
		// camera save directory.
		ImageDownloadManager.getInstance().enqueueDownload(post(4, "photo"), "http://img.service.example/img/p.png", 2);

		File file = new File(CameraSession.getInstance().getSaveDir(), "IMG_4_2.jpg");
		File marked = new File(file.getParentFile(), "WM_IMG_4_2.jpg");
		// Waits until the watermarked path has been handed to the media scanner, then expects both
		// files on disk and the completion toast.
		waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(marked.getPath()));
		assertTrue(file.isFile() && marked.isFile());
		assertEquals("下载完成", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// A second request for the same post and index gets the already-downloaded toast.
		ImageDownloadManager.getInstance().enqueueDownload(post(4, "photo"), "http://img.service.example/img/p.png", 2);
		TestSupport.idleFor(10);
		assertEquals("已经下载过了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anotherPostsImageIsScannedWithoutWatermark() throws Exception {
		TestSupport.png(new File(standIn.getRoot(), "img/p.png"), 9, 9);
		// A post of type video only has its plain copy scanned; no WM_ file is written.
		ImageDownloadManager.getInstance().enqueueDownload(post(5, "video"), "http://img.service.example/img/p.png", 0);

		File file = new File(CameraSession.getInstance().getSaveDir(), "IMG_5_0.jpg");
		waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
		assertFalse(new File(file.getParentFile(), "WM_IMG_5_0.jpg").exists());
	}

	@Test
	public void aFailedImageDownloadToasts() {
		// A missing image ends in a toast; the test polls for it because the failure arrives off
		// the main thread.
		ImageDownloadManager.getInstance().enqueueDownload(post(6, "photo"), "http://img.service.example/none.png", 0);
		waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
