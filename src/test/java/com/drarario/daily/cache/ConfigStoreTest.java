/*
 * Exercises ConfigStore as a persistent store: simple preferences, saved model objects, per-key
 * lists, clearing posts, and the delete paths. It also checks that MarkSettingManager reads back
 * what an earlier instance saved. setUp settles pending work before taking the singleton, and
 * tearDown resets singletons, so each test starts from a fresh store. Tests call
 * TestSupport.settle after saving and before reading back or resetting, so pending writes have
 * finished first.
 */
package com.drarario.daily.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.drarario.daily.MarkSettingManager;
import com.drarario.daily.TestSupport;
import com.drarario.daily.api.model.DownloadLock;
import com.drarario.daily.api.model.ExtraOption;
import com.drarario.daily.api.model.Option;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.api.model.Posts;
import com.drarario.daily.api.model.Tag;
import com.drarario.daily.api.model.TagRedot;
import com.drarario.daily.api.model.TagRedots;
import com.drarario.daily.api.model.Tags;
import com.drarario.daily.api.model.Transform;
import com.drarario.daily.api.model.Transforms;
import com.drarario.daily.api.model.User;
import com.drarario.daily.config.Config;
import com.drarario.daily.logic.setting.Setting;
import com.drarario.daily.receiver.settings.ExtraSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

	private ConfigStore store;

	@Before
	public void setUp() throws Exception {
		TestSupport.settle();
		store = ConfigStore.getInstance();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.resetSingletons();
	}

	@Test
	public void preferencesReadBackWhatWasSet() {
		// Defaults before anything is set: sharing to WeChat friends is on and the debug switch is
		// off.
		assertTrue(store.isSharePublishWeixinFriend());
		assertFalse(store.isDebugSwitch());

		// Every setter here is matched by its getter below; setting WeixinFriend to false checks
		// that a default of true can be overwritten.
		store.setShareAfterLikeConfig(7L);
		store.setDebugSwitch(true);
		store.setUserInterestSet(true);
		store.setShareSuccessRefresh(true);
		store.setSharePublishWeixinFriend(false);
		store.setSharePublishQqzone(true);
		store.setSharePublishWeixin(true);
		store.setSharePublishQq(true);
		store.setSharePublishWeibo(true);
		store.setShareWeixin("wx");
		store.setShareWeibo("wb");
		store.setUpgradeCheckMills(99L);

		assertEquals(7L, store.getShareAfterLikeConfig());
		assertTrue(store.isDebugSwitch() && store.isUserInterestSet() && store.isShareSuccessRefresh());
		assertFalse(store.isSharePublishWeixinFriend());
		assertTrue(store.isSharePublishQqzone() && store.isSharePublishWeixin() && store.isSharePublishQq()
				&& store.isSharePublishWeibo());
		assertEquals("wx", store.getShareWeixin());
		assertEquals("wb", store.getShareWeibo());
		assertEquals(99L, store.getUpgradeCheckMills());
	}

	@Test
	public void savedObjectsReadBack() throws Exception {
		// With nothing saved, getCameraConfig still returns a config, with flash mode auto, rather
		// than null.
		assertEquals(Camera.Parameters.FLASH_MODE_AUTO, store.getCameraConfig().configFlashMode);

		User user = new User();
		user.displayName = "u";
		store.saveUser(user);
		Option option = new Option();
		option.createPostLevel = 4;
		store.saveOnlineOption(option);
		Setting setting = new Setting();
		setting.sex = 2;
		store.saveSetting(setting);
		// recordActive returns the setting itself with activeCount 1, which is read back below.
		ExtraSetting extraSetting = new ExtraSetting().recordActive();
		store.saveExtraSetting(extraSetting);
		MarkSettingManager.Setting markSetting = new MarkSettingManager.Setting();
		markSetting.isVideoUsed = true;
		store.saveMarkSetting(markSetting);
		store.saveExtraOption(new ExtraOption());
		Config config = new Config();
		config.configFlashMode = Camera.Parameters.FLASH_MODE_OFF;
		store.saveCameraConfig(config);
		DownloadLock lock = new DownloadLock();
		lock.packageName = "p";
		store.saveDownloadLock(lock);
		Transforms transforms = new Transforms();
		transforms.add(new Transform());
		store.saveTransforms("k", transforms);
		Tags tags = new Tags();
		tags.add(new Tag());
		// Tags are stored per key: only home is saved, so getTags for other yields null.
		store.saveTags("home", tags);
		TagRedots redots = new TagRedots();
		redots.add(new TagRedot());
		store.saveTagRedots(redots);
		Posts posts = new Posts();
		posts.add(new Post());
		// Posts are keyed by an int, here 3.
		store.savePosts(3, posts);
		// Lets the pending writes finish before any getter reads them back.
		TestSupport.settle();

		assertEquals("u", store.getUser().displayName);
		assertEquals(4, store.getOnlineOption().createPostLevel);
		assertEquals(2, store.getSetting().sex);
		assertEquals(1, store.getExtraSetting().activeCount);
		assertTrue(store.getMarkSetting().isVideoUsed);
		assertTrue(store.getExtraOption() != null);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, store.getCameraConfig().configFlashMode);
		assertEquals("p", store.getDownloadLock().packageName);
		assertEquals(1, store.getTransforms("k").size());
		assertEquals(1, store.getTags("home").size());
		assertNull(store.getTags("other"));
		assertEquals(1, store.getTagRedots().size());
		assertEquals(1, store.getPosts(3).size());
	}

	@Test
	public void defaultTagsReadBackAndClearedPostsAreGone() {
		Tags tags = new Tags();
		tags.add(new Tag());
		// saveDefaultTags is read back through getTags under the key default.
		store.saveDefaultTags(tags);
		assertEquals(1, store.getTags("default").size());

		Posts posts = new Posts();
		posts.add(new Post());
		store.savePosts(3, posts);
		// clearPostFiles returns true, removes the posts saved under 3 and leaves the default tags
		// in place.
		assertTrue(store.clearPostFiles());
		assertNull(store.getPosts(3));
		assertEquals(1, store.getTags("default").size());
	}

	@Test
	public void theDeleteBranchesDelete() throws Exception {
		// Runs the same save-then-delete cycle with the persisted flags set to false and then to
		// true; both passes must end with the saved objects gone, so both delete branches are
		// covered.
		for (boolean persist : new boolean[] { false, true }) {
			store.saveUser(new User());
			store.saveSetting(new Setting());
			store.saveExtraSetting(new ExtraSetting());
			store.saveExtraOption(new ExtraOption());
			Config config = new Config();
			config.configFlashMode = Camera.Parameters.FLASH_MODE_OFF;
			store.saveCameraConfig(config);
			TestSupport.settle();

			// Setting the persisted flags after the saves is what removes the objects; the camera
			// config then reverts to its auto-flash default instead of becoming null.
			store.setUserPersisted(persist);
			store.setSettingPersisted(persist);
			store.setExtraSettingPersisted(persist);
			store.setExtraOptionPersisted(persist);
			store.setCameraConfigPersisted(persist);
			TestSupport.settle();

			assertNull(store.getUser());
			assertNull(store.getSetting());
			assertNull(store.getExtraSetting());
			assertNull(store.getExtraOption());
			assertEquals(Camera.Parameters.FLASH_MODE_AUTO, store.getCameraConfig().configFlashMode);
		}
	}

	@Test
	public void markSettingsAreSavedAndReadByANewManager() throws Exception {
		// Flags set through the manager are saved; after settle and a singleton reset a new
		// instance reads them back, while the unset video flag stays false.
		MarkSettingManager.getInstance().setKaiCheUsed(true);
		MarkSettingManager.getInstance().setSexSetUsed(true);
		TestSupport.settle();

		TestSupport.resetSingletons();
		assertTrue(MarkSettingManager.getInstance().getKaiCheUsed());
		assertTrue(MarkSettingManager.getInstance().getSexSetUsed());
		assertFalse(MarkSettingManager.getInstance().getVideoUsed());
	}
}
