/*
 * Robolectric tests of AppNavigator. Each open method must start the right screen with the right
 * request code, entry animation and extras, and the finish helpers must set RESULT_OK. Photo items
 * go to the crop or the process editor depending on their shape and on whether they load, and
 * materials go to the camera or to a listener. Configurations and the panels added to the main
 * fragment are checked as well. Every test starts from a CameraActivity, and tearDown resets
 * singletons because tests leave state in ones such as CameraSession and CameraMaterialManager.
 */
package com.drarario.daily;

import static com.drarario.daily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.drarario.daily.api.model.Material;
import com.drarario.daily.api.model.MaterialPackage;
import com.drarario.daily.api.model.Materials;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.logic.camera.CameraMaterialManager;
import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.logic.camera.CameraStateManager;
import com.drarario.daily.logic.camera.model.PhotoItem;
import com.drarario.daily.ui.MainFragment;
import com.drarario.daily.ui.camera.CameraActivity;
import com.drarario.daily.ui.camera.Configuration;
import com.drarario.daily.ui.camera.DownLoadAppActivity;
import com.drarario.daily.ui.camera.PhotoCropStickerEditorActivity;
import com.drarario.daily.ui.camera.PhotoProcessStickerEditorActivity;
import com.drarario.daily.ui.camera.PublishActivity;
import com.drarario.daily.ui.camera.gallery.AlbumContentActivity;
import com.drarario.daily.ui.camera.stickercenter.MainActivity;
import com.drarario.daily.ui.download.ListActivity;
import com.drarario.daily.ui.home.ReportFragment;
import com.drarario.daily.ui.material.MaterialInfoFragment;
import com.drarario.daily.ui.material.MaterialInfoInnerFragmentActivity;
import com.drarario.daily.ui.material.MaterialInfoInnerFragmentPartActivity;
import com.drarario.daily.ui.material.MaterialTextInfoInnerFragmentPartActivity;
import com.drarario.daily.ui.material.bubble.MaterialBubbleTextBoxInnerFragmentPartActivity;
import com.drarario.daily.ui.material.frame.FramesFragment;
import com.drarario.daily.ui.material.paster.PastersFragment;
import com.drarario.daily.ui.material.set.FramesetFragment;
import com.drarario.daily.ui.material.set.FramesetInnerFragmentActivity;
import com.drarario.daily.ui.photopicker.PhotoPreviewActivity;
import com.drarario.daily.ui.photopicker.PhotoSelectorActivity;
import com.drarario.daily.ui.web.WebInnerFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppNavigatorTest {

	/**
	 * Holds the image files the tests create; JUnit deletes the folder after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity activity;

	@Before
	public void setUp() {
		// A fully set-up CameraActivity acts as the caller, and its shadow records every activity
		// it starts.
		activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.resetSingletons();
	}

	/**
	 * Runs one open call and checks the start it records: the target class, the request code and
	 * the enter animation. The final null check proves the call started exactly one screen. An
	 * expected code of -1 means the screen was started without asking for a result.
	 */
	private void assertOpens(Runnable open, Class<?> screen, int requestCode, int enterAnim) {
		open.run();
		ShadowActivity shadow = shadowOf(activity);
		// Taking the next entry removes it, so each assertOpens call sees only its own start.
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(screen.getSimpleName(), requestCode, started.requestCode);
		assertEquals(screen.getSimpleName(), enterAnim, shadow.getPendingTransitionEnterAnimationResourceId());
		assertNull(shadow.getNextStartedActivityForResult());
	}

	@Test
	public void eachOpenMethodStartsItsScreen() {
		MaterialPackage material = new MaterialPackage();
		// Two enter animations are expected below: right for most screens, and up for the
		// download, part, bubble, preview and list screens.
		int right = R.anim.slide_in_from_right;
		int up = R.anim.slide_bottom_to_current;
		// Request codes differ by screen: 6711 for the download screen, 6712 for the material part
		// screen and 6710 for several others.
		assertOpens(() -> AppNavigator.openFramesetInner(activity), FramesetInnerFragmentActivity.class, 6710, right);
		assertOpens(() -> AppNavigator.openDownloadApp(activity, "u"), DownLoadAppActivity.class, 6711, up);
		assertOpens(() -> AppNavigator.openMaterialInfoInner(activity, material), MaterialInfoInnerFragmentActivity.class, 6710, right);
		assertOpens(() -> AppNavigator.openMainSticker(activity), MainActivity.class, 6710, right);
		// From here the web, camera, album, selector and process editor screens expect -1, a plain
		// start with no result asked for.
		assertOpens(() -> AppNavigator.openWebInner(activity, "http://w", "t", true), WebInnerFragmentActivity.class, -1, right);
		assertOpens(() -> AppNavigator.openCamera(activity), CameraActivity.class, -1, right);
		assertOpens(() -> AppNavigator.openAlbum(activity), AlbumContentActivity.class, -1, right);
		// openAlbum and openAlbumContent both end on AlbumContentActivity.
		assertOpens(() -> AppNavigator.openAlbumContent(activity), AlbumContentActivity.class, -1, right);
		assertOpens(() -> AppNavigator.openAlbumWithPhotos(activity, "a", new ArrayList<PhotoItem>()), AlbumContentActivity.class, -1, right);
		assertOpens(() -> AppNavigator.openMaterialInfoInnerPart(activity, material, true), MaterialInfoInnerFragmentPartActivity.class, 6712, up);
		assertOpens(() -> AppNavigator.openMaterialTextInfoInnerPart(activity, "9", true), MaterialTextInfoInnerFragmentPartActivity.class, 6710, up);
		assertOpens(() -> AppNavigator.openMaterialBubbleTextBoxInnerPart(activity, "9", true), MaterialBubbleTextBoxInnerFragmentPartActivity.class, 6710, up);
		assertOpens(() -> AppNavigator.openPhotoSelector(activity), PhotoSelectorActivity.class, -1, right);
		assertOpens(() -> AppNavigator.openPhotoPreview(activity, new ArrayList<>(), new Post(), 2), PhotoPreviewActivity.class, 6710, up);
		assertOpens(() -> AppNavigator.openListActivity(activity), ListActivity.class, 6710, up);
		assertOpens(() -> AppNavigator.openPublish(activity, "tags"), PublishActivity.class, 6710, right);
		// A null photo is accepted and still starts the process editor.
		assertOpens(() -> AppNavigator.openPhotoProcessEditor(activity, null, true), PhotoProcessStickerEditorActivity.class, -1, right);
	}

	@Test
	public void everyDeclaredScreenOpens() throws Exception {
		// Reads every activity declared for the package from the manifest.
		ActivityInfo[] screens = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
				PackageManager.GET_ACTIVITIES).activities;
		// The count is fixed, so adding or removing a declared activity means changing this
		// number.
		assertEquals(18, screens.length);
		for (ActivityInfo screen : screens) {
			// Class.forName takes the fully qualified manifest name, and asSubclass throws if the
			// entry is not an Activity.
			Activity opened = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class)).setup().get();
			// The cast fails for any declared screen that does not extend BaseFragmentActivity,
			// and isAlive must be set once setup has run.
			assertTrue(screen.name, ((BaseFragmentActivity) opened).isAlive);
		}
	}

	@Test
	public void theOpenedScreensGetTheirExtras() {
		AppNavigator.openDownloadApp(activity, "http://apk");
		// The download URL travels as a string extra under its own key.
		assertEquals("http://apk", shadowOf(activity).getNextStartedActivity().getStringExtra("downloadFunshuUrl"));

		AppNavigator.openWebInner(activity, "http://w", "title", true);
		Intent web = shadowOf(activity).getNextStartedActivity();
		// The web screen gets the inner flag under AppNavigator.KEY_UI_IS_INNER, plus the title
		// and a true operate-bar flag taken from the call's arguments.
		assertTrue(web.getBooleanExtra(AppNavigator.KEY_UI_IS_INNER, false));
		assertEquals("title", web.getStringExtra("web_online_title"));
		assertTrue(web.getBooleanExtra("web_show_operate_bar", false));

		AppNavigator.openMaterialTextInfoInnerPart(activity, "9", true);
		Intent part = shadowOf(activity).getNextStartedActivity();
		assertEquals("9", part.getStringExtra("param_material_id"));
		// A default of false means this passes only if the extra was written as true.
		assertTrue(part.getBooleanExtra(AppNavigator.KEY_INNER_WITH_MARGIN, false));
		// A default of true means this passes only if the extra was written as false, not merely
		// left out.
		assertFalse(part.getBooleanExtra(AppNavigator.KEY_INNER_USING_SHOW_TITLE_BAR, true));

		AppNavigator.startActivityWithString(activity, ListActivity.class, "k", "v");
		Intent plain = shadowOf(activity).getNextStartedActivity();
		assertEquals("v", plain.getStringExtra("k"));
		// The mask checks only the no-animation bit, whatever other flags are set.
		assertTrue((plain.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
	}

	@Test
	public void finishingReturnsResultOk() {
		// The caller is finished with RESULT_OK.
		AppNavigator.finishWithResult(activity);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());

		// A separate download activity receives the second result, since the shared caller was
		// already finished above; its result intent must carry a true boolean.
		Activity download = Robolectric.buildActivity(DownLoadAppActivity.class).setup().get();
		AppNavigator.finishDownloadResult(download, true);
		assertEquals(Activity.RESULT_OK, shadowOf(download).getResultCode());
		assertTrue(shadowOf(download).getResultIntent().getBooleanExtra("isDownloadDrararioApp", false));
		assertTrue(download.isFinishing());
	}

	@Test
	public void aPhotoItemOpensTheCropEditorUnlessItIsSquare() throws Exception {
		// An 8 by 4 PNG is not square, so the crop editor starts for a result with code 6709.
		File wide = folder.newFile("wide.png");
		TestSupport.png(wide, 8, 4);
		AppNavigator.openPhotoItemEditor(activity, new PhotoItem(wide.getPath()));
		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(PhotoCropStickerEditorActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(6709, crop.requestCode);
		assertEquals("file://" + wide.getPath(), crop.intent.getDataString());

		File square = folder.newFile("square.png");
		TestSupport.png(square, 5, 5);
		AppNavigator.openPhotoItemEditor(activity, new PhotoItem("file://" + square.getPath()));
		Intent process = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoProcessStickerEditorActivity.class.getName(), process.getComponent().getClassName());
		assertFalse(process.getBooleanExtra("param_extra_with_base_frame", true));
	}

	@Test
	public void processPhotoItemLoadsThePhotoThenOpensTheProcessEditor() throws Exception {
		File photo = folder.newFile("photo.png");
		TestSupport.png(photo, 6, 3);
		// Passing true here must show up as a true base-frame extra on the process editor.
		AppNavigator.processPhotoItem(activity, new PhotoItem(photo.getPath()), true);

		// The photo loads asynchronously, so the test polls until a started activity appears.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent process = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoProcessStickerEditorActivity.class.getName(), process.getComponent().getClassName());
		assertTrue(process.getBooleanExtra("param_extra_with_base_frame", false));
		// A width of 6 matches the source PNG, and the loaded flag in CameraStateManager shows the
		// bitmap reached the session.
		assertEquals(6, CameraSession.getInstance().getOriginBitmap().getWidth());
		assertTrue(CameraStateManager.getInstance().isOriginBitmapLoaded());
	}

	@Test
	public void processPhotoItemToastsWhenThePhotoCannotBeLoaded() {
		// No file exists at none.png, so the load fails.
		AppNavigator.processPhotoItem(activity, new PhotoItem(new File(folder.getRoot(), "none.png").getPath()), false);

		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.s_dialog_image_create_failed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// After the failure toast, nothing was started and the session keeps no origin bitmap.
		assertNull(CameraSession.getInstance().getOriginBitmap());
	}

	@Test
	public void resetAndOpenCropOpensTheProcessEditorWithoutData() {
		// resetAndOpenCrop starts the process editor with no data URI.
		AppNavigator.resetAndOpenCrop(activity);
		Intent process = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoProcessStickerEditorActivity.class.getName(), process.getComponent().getClassName());
		assertNull(process.getData());
	}

	@Test
	public void dispatchMaterialOpensTheCameraOrHandsItToTheListener() {
		Material material = new Material();
		// With no result listener, the material opens the camera with a one-item Materials extra
		// and a default configuration.
		AppNavigator.dispatchMaterial(activity, material, true);
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
		assertEquals(1, ((Materials) camera.getSerializableExtra("param_extra_materials")).size());
		assertTrue(CameraStateManager.getInstance().getConfiguration().useDefault);

		List<Material> received = new ArrayList<>();
		// received::add acts as the listener and collects whatever it is handed.
		CameraMaterialManager.getInstance().setMaterialResultListener(received::add);
		AppNavigator.dispatchMaterial(activity, material, true);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Once a listener is set, the same call starts nothing and passes that very Material
		// object to the listener.
		assertSame(material, received.get(0));
	}

	@Test
	public void configurationsAreDefaultOrOfATemplate() {
		// The default configuration has the flag true, type 0 and template 0.
		Configuration def = AppNavigator.buildDefaultConfiguration();
		assertTrue(def.useDefault);
		assertEquals(0, def.configType);
		assertEquals(0L, def.templateId);
		// A template id gives the flag false, type 1 and that id.
		Configuration template = AppNavigator.buildConfiguration(77L);
		assertFalse(template.useDefault);
		assertEquals(1, template.configType);
		assertEquals(77L, template.templateId);
	}

	@Test
	public void thePanelsAppearInTheLiveMainFragment() {
		// This call comes before any FSMain exists, and it must add nothing: exactly five panels
		// are counted below, all from the five calls made after MainFragment exists.
		AppNavigator.openReport(3L);

		FSMain main = Robolectric.buildActivity(FSMain.class).setup().get();
		MainFragment mainFragment = MainFragment.getInstance();
		AppNavigator.openReport(3L);
		AppNavigator.openFrameSet(4L);
		AppNavigator.openPasterPanel();
		AppNavigator.openFramesetPanel();
		AppNavigator.openMaterialInfoFragment(new MaterialPackage());
		// Fragment commits run later on the main looper, so the test idles before reading the
		// fragment manager.
		TestSupport.idleFor(10);

		List<Fragment> panels = mainFragment.getChildFragmentManager().getFragments();
		assertEquals(5, panels.size());
		Class<?>[] expected = { ReportFragment.class, FramesFragment.class, PastersFragment.class, FramesetFragment.class, MaterialInfoFragment.class };
		for (int i = 0; i < expected.length; i++) {
			assertSame(expected[i], panels.get(i).getClass());
			// Each panel's view must sit directly in FSMain's main_frame, in the order the open
			// calls were made.
			assertSame(main.findViewById(R.id.main_frame), panels.get(i).getView().getParent());
		}
		// The report id, frame set id and material package reach the panels as fragment arguments.
		assertEquals(3L, panels.get(0).getArguments().getLong("param_report_post_id"));
		assertEquals(4L, panels.get(1).getArguments().getLong("param_frame_set_id"));
		assertTrue(panels.get(4).getArguments().containsKey("param_material_package_object"));
	}
}
