/*
 * Dispatches links beginning with FSLinkDispatcher.SCHEME_PREFIX from a CameraActivity and checks
 * what each action does: which activity starts and with which extras, which endpoint is called
 * with which parameters, which toast appears, and which listeners are told. A link is the prefix,
 * an action name, and an optional parameter after a hash. Actions that fetch data first, namely
 * picbrower, camera and newcamera, are awaited with waitFor because the reply arrives off the main
 * thread. Bare links other than picbrower, and empty, null or unknown links, must start nothing
 * and show no toast.
 */
package com.drarario.daily.ui;

import static com.drarario.daily.TestSupport.api;
import static com.drarario.daily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drarario.daily.StandIn;
import com.drarario.daily.TestSupport;
import com.drarario.daily.api.model.Frame;
import com.drarario.daily.api.model.Materials;
import com.drarario.daily.api.model.Paster;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.ui.camera.CameraActivity;
import com.drarario.daily.ui.photopicker.PhotoPreviewActivity;
import com.drarario.daily.ui.web.WebInnerFragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FSLinkDispatcherTest {

	private static final String PREFIX = FSLinkDispatcher.SCHEME_PREFIX;

	@Rule
	public StandIn standIn = new StandIn();

	private Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
	}

	private void dispatch(String link, Post post) {
		FSLinkDispatcher.getInstance().dispatch(activity, link, post, null);
	}

	/**
	 * Takes the next activity started from the activity with startActivity; activities started for
	 * a result are read through peekNextStartedActivityForResult instead.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Post post(long id) {
		Post post = new Post();
		post.id = id;
		post.title = "t";
		return post;
	}

	@Test
	public void openUrlOpensTheWebScreenWithThatUrl() {
		// The url after the hash becomes the web_online_url extra.
		dispatch(PREFIX + "openurl#http://service.example/a.html", null);
		Intent web = started();
		assertEquals(WebInnerFragmentActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://service.example/a.html", web.getStringExtra("web_online_url"));
	}

	@Test
	public void picBrowserOpensThePostsPicturesAtItsPosition() throws Exception {
		// postimages replies with two picture urls; the link parameter 1 becomes the preview's
		// position.
		api(standIn.getRoot(), "postimages", "{\"error\":10000,\"data\":[\"http://img.service.example/1.png\",\"http://img.service.example/2.png\"]}");
		dispatch(PREFIX + "picbrower#1", post(5));

		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(1, preview.getIntExtra("position", -1));
		assertEquals(2, ((List<?>) preview.getSerializableExtra("photos")).size());
		assertEquals(5L, ((Post) preview.getSerializableExtra("post")).id);
		// The post's id, not the link parameter, is sent as the id of the postimages request.
		assertEquals("5", standIn.server.calls.get(standIn.server.calls.size() - 1).get("id"));
	}

	@Test
	public void picBrowserToastsWithoutPostOnErrorAndWithoutPictures() throws Exception {
		// With no post, the failure toast appears after only a short idle.
		dispatch(PREFIX + "picbrower#0", null);
		TestSupport.idleFor(10);
		assertEquals("获取帖子图片失败", ShadowToast.getTextOfLatestToast());

		// An empty picture list gets its own toast.
		api(standIn.getRoot(), "postimages", "{\"error\":10000,\"data\":[]}");
		dispatch(PREFIX + "picbrower#0", post(5));
		waitFor(() -> "该帖子没有图片".equals(ShadowToast.getTextOfLatestToast()));

		// Breaking the proxy makes the request fail, which shows the failure toast again and
		// starts no preview.
		System.setProperty("http.proxyPort", "1");
		ShadowToast.reset();
		dispatch(PREFIX + "picbrower#0", post(5));
		waitFor(() -> "获取帖子图片失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(started());
	}

	/**
	 * Three entries: ID 1 with frame_type frame, ID 2 with type paster and ID 3 with type other.
	 */
	private static final String MATERIALS = "{\"error\":10000,\"data\":[{\"ID\":1,\"frame_type\":\"frame\"},"
			+ "{\"ID\":2,\"type\":\"paster\"},{\"ID\":3,\"type\":\"other\"}]}";

	@Test
	public void cameraFetchesTheMaterialsAndOpensTheCamera() throws Exception {
		api(standIn.getRoot(), "frameinfo", MATERIALS);
		// The comma-separated ids are sent unchanged as the ids parameter of frameinfo.
		dispatch(PREFIX + "camera#1,2,3", null);

		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent camera = started();
		assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
		Materials materials = (Materials) camera.getSerializableExtra("param_extra_materials");
		// The entry of type other is dropped, leaving a Frame and then a Paster in reply order.
		assertEquals(2, materials.size());
		assertTrue(materials.get(0) instanceof Frame);
		assertTrue(materials.get(1) instanceof Paster);
		assertEquals("1,2,3", standIn.server.calls.get(standIn.server.calls.size() - 1).get("ids"));
	}

	@Test
	public void newCameraLoadsTheContentImageFirst() throws Exception {
		api(standIn.getRoot(), "frameinfo", MATERIALS);
		TestSupport.png(new File(standIn.getRoot(), "img/bg.png"), 6, 4);
		// newcamera takes query-style parameters: ids, whose encoded comma is sent as 1,2, and
		// content, the url of an image.
		dispatch(PREFIX + "newcamera#ids=1%2C2&content=" + Uri.encode("http://img.service.example/img/bg.png"), null);

		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// The 6 by 4 image is loaded into CameraSession before the camera starts, so its width of
		// 6 can be read once the camera intent appears.
		assertEquals(6, CameraSession.getInstance().getOriginBitmap().getWidth());
		assertEquals(2, ((Materials) started().getSerializableExtra("param_extra_materials")).size());
		assertEquals("1,2", standIn.server.calls.get(standIn.server.calls.size() - 1).get("ids"));
	}

	@Test
	public void browserOpensTheBrowser() {
		dispatch(PREFIX + "browser#http://service.example/b.html", null);
		// The browser is started from the application, not from the activity, as a plain
		// ACTION_VIEW on the url.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://service.example/b.html", browser.getDataString());
	}

	@Test
	public void triggerDanmuReachesEveryListener() {
		List<String> received = new ArrayList<>();
		// Both listeners receive the link without its prefix; the first registered listener adds
		// its entry first.
		FSLinkDispatcher.getInstance().addListener(received::add);
		FSLinkDispatcher.getInstance().addListener(data -> received.add("second " + data));
		dispatch(PREFIX + "triggerDanmu#42", null);
		assertEquals(2, received.size());
		assertEquals("triggerDanmu#42", received.get(0));
	}

	@Test
	public void linksWithoutTheirParameterOpenNothingAndPicBrowserStartsAtTheFirst() throws Exception {
		// Each action that needs a parameter is sent bare, with a post; none of them may start an
		// activity or show a toast.
		for (String action : new String[] { "openurl", "newcamera", "camera", "browser", "install" }) {
			dispatch(PREFIX + action, post(1));
		}
		TestSupport.idleFor(10);
		assertNull(started());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(ShadowToast.getTextOfLatestToast());

		api(standIn.getRoot(), "postimages", "{\"error\":10000,\"data\":[\"http://img.service.example/1.png\"]}");
		// A bare picbrower still fetches the post's pictures and opens the preview at position 0.
		dispatch(PREFIX + "picbrower", post(5));
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		assertEquals(0, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("position", -1));
	}

	@Test
	public void taskListEmptyAndUnknownLinksDoNothing() {
		// tasklist, an empty string, null, the bare prefix, an unknown action and openpackage must
		// all start no activity and show no toast.
		for (String link : new String[] { PREFIX + "tasklist", "", null, PREFIX, PREFIX + "nothing#1", PREFIX + "openpackage#1" }) {
			dispatch(link, post(1));
		}
		TestSupport.idleFor(10);
		assertNull(started());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNotNull(activity);
	}
}
