/*
 * Keeps app state in two stores. Flags and strings live in the private SharedPreferences file
 * "settings", and each setter commits through one shared Editor. Larger objects are serialized as
 * .ser files under the app's files directory, through FileUtils. getInstance creates the single
 * instance lazily and sets the static cacheDir, from which every file path here and in the task
 * classes is built. Saves of the user, online option, setting, extra setting, mark setting, extra
 * option, camera config and download lock go to TaskExecutor as task objects. Transforms, tags,
 * posts and tag red dots are written on the calling thread.
 */
package com.drarario.daily.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;

import com.drarario.daily.AppContext;
import com.drarario.daily.MarkSettingManager;
import com.drarario.daily.api.model.DownloadLock;
import com.drarario.daily.api.model.ExtraOption;
import com.drarario.daily.api.model.Option;
import com.drarario.daily.api.model.Posts;
import com.drarario.daily.api.model.TagRedots;
import com.drarario.daily.api.model.Tags;
import com.drarario.daily.api.model.Transforms;
import com.drarario.daily.api.model.User;
import com.drarario.daily.api.toyfx.model.TransformEfforts;
import com.drarario.daily.logic.task.TaskExecutor;
import com.drarario.daily.util.FileUtils;
import com.drarario.daily.util.Logger;
import com.drarario.daily.config.Config;
import com.drarario.daily.logic.setting.Setting;
import com.drarario.daily.receiver.settings.ExtraSetting;

import java.io.File;

public class ConfigStore {

	static final String TAG = ConfigStore.class.getSimpleName();

	/**
	 * Empty until the first instance is built. It is static and package-visible so the task
	 * classes can build the same paths without an instance.
	 */
	static String cacheDir = "";

	private SharedPreferences prefs;
	/**
	 * One editor is reused by every setter. Each put is followed by commit(), which writes
	 * synchronously; its boolean result is ignored.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Preference key names. Renaming one leaves values stored under the old name unreachable, and
	 * the getters then fall back to their defaults.
	 */
	public static final String shareAfterLikeKey = "key_share_after_like_config";
	public static final String debugSwitchKey = "fs_debug_switch_config";

	public static final String userInterestSetKey = "user_interest_set_config";

	public static final String shareSuccessRefreshKey = "share_success_refresh";

	public static final String sharePublishWeixinFriendKey = "share_publish_weixin_friend";

	public static final String sharePublishQqzoneKey = "share_publish_qqzone";
	public static final String sharePublishWeixinKey = "share_publish_weixin";
	public static final String sharePublishQqKey = "share_publish_qq";
	public static final String sharePublishWeiboKey = "share_publish_weibo";

	public static final String shareWeixinKey = "share_weixin";
	public static final String shareWeiboKey = "share_weibo";

	public static final String upgradeCheckMillsKey = "fs_upgrade_check_mills";

	private static ConfigStore instance;

	public static ConfigStore getInstance() {
		return ensureInstance(AppContext.getContext());
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance. cacheDir is filled in
	 * the same step, so any existing instance implies cacheDir is set.
	 */
	private static synchronized ConfigStore ensureInstance(Context context) {
		if (instance == null) {
			// Holds preferences from the application context rather than from whatever context was
			// passed in.
			instance = new ConfigStore(context.getApplicationContext());
			cacheDir = context.getFilesDir().getAbsolutePath();
		}
		return instance;
	}

	/**
	 * Object cache file names. The task classes repeat these literals, so a rename here must be
	 * repeated there, or saves and deletes will hit a different file than the getters read.
	 */
	private final String userFile = "config_using_user.ser";
	private final String onlineOptionFile = "config_using_online_option.ser";
	private final String settingFile = "config_using_setting.ser";
	private final String extraSettingFile = "config_using_extra_setting.ser";
	private final String markSettingFile = "config_using_mark_setting.ser";
	private final String extraOptionsFile = "config_using_extra_options.ser";
	private final String cameraConfigFile = "config_using_camera_config.ser";

	/**
	 * The placeholder in each template is replaced by the caller's key as text. For example, tags
	 * key home gives tags_home.ser, and tagId 12 gives posts_12.ser.
	 */
	private final String transformsFileTemplate = "transforms_{UKEY}.ser";

	private final String tagsFileTemplate = "tags_{UITYPE}.ser";
	private final String tagRedotsFile = "tagRedots.ser";
	private final String postsFileTemplate = "posts_{TAGID}.ser";

	// file to save download lock
	private final String downloadConfigFile = "config_download.ser";

	private ConfigStore(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Drops the static reference, so the next getInstance builds a new store; cacheDir keeps its
	 * value.
	 */
	public void reset() {
		if (instance != null) {
			instance = null;
		}
	}

	public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}

	/**
	 * Removes one key and commits at once; an exception is logged rather than thrown.
	 */
	public void removePref(Context context, String key) {
		try {
			editor.remove(key);
			editor.commit();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage() + "");
		}
	}

	/**
	 * Logs the absolute path of each file in cacheDir between two separator lines, labelled with
	 * the caller's position string. When there is no cacheDir or the directory cannot be listed,
	 * only the header lines appear.
	 */
	public void dumpFiles(String position) {
		Logger.debug(TAG, "==================================================");
		Logger.debug(TAG, "FROM: " + position);
		File[] fileArray = listCacheFiles();
		if (fileArray != null) {
			for (File file : fileArray) {
				if (file != null) {
					Logger.debug(TAG, "file: " + file.getAbsolutePath());
				}
			}
		}
		Logger.debug(TAG, "==================================================");
	}

	/**
	 * Returns null while cacheDir is unset. Otherwise it returns whatever File.listFiles gives,
	 * which is also null when the directory cannot be listed.
	 */
	public File[] listCacheFiles() {
		if (!TextUtils.isEmpty(cacheDir)) {
			File cacheFileDir = new File(cacheDir);
			return cacheFileDir.listFiles();
		}
		return null;
	}

	public void setShareAfterLikeConfig(long shareAfterLike) {
		editor.putLong(shareAfterLikeKey, shareAfterLike);
		editor.commit();
	}

	public long getShareAfterLikeConfig() {
		return prefs.getLong(shareAfterLikeKey, 0);
	}

	public void setDebugSwitch(boolean debugSwitch) {
		editor.putBoolean(debugSwitchKey, debugSwitch);
		editor.commit();
	}

	/**
	 * ToyfxUrls reads this on every getter call, so flipping it switches between sandbox and
	 * production endpoints for the next request.
	 */
	public boolean isDebugSwitch() {
		return prefs.getBoolean(debugSwitchKey, false);
	}

	public void setUserInterestSet(boolean interestSet) {
		editor.putBoolean(userInterestSetKey, interestSet);
		editor.commit();
	}

	public boolean isUserInterestSet() {
		return prefs.getBoolean(userInterestSetKey, false);
	}

	public void setShareSuccessRefresh(boolean shareSuccessRefresh) {
		editor.putBoolean(shareSuccessRefreshKey, shareSuccessRefresh);
		editor.commit();
	}

	public boolean isShareSuccessRefresh() {
		return prefs.getBoolean(shareSuccessRefreshKey, false);
	}

	public void setSharePublishWeixinFriend(Boolean sharePublish) {
		editor.putBoolean(sharePublishWeixinFriendKey, sharePublish);
		editor.commit();
	}

	/**
	 * Unlike the other share-publish flags, this one defaults to true when it has never been set.
	 */
	public boolean isSharePublishWeixinFriend() {
		return prefs.getBoolean(sharePublishWeixinFriendKey, true);
	}

	public void setSharePublishQqzone(Boolean sharePublish) {
		editor.putBoolean(sharePublishQqzoneKey, sharePublish);
		editor.commit();
	}

	public boolean isSharePublishQqzone() {
		return prefs.getBoolean(sharePublishQqzoneKey, false);
	}

	public void setSharePublishWeixin(Boolean sharePublish) {
		editor.putBoolean(sharePublishWeixinKey, sharePublish);
		editor.commit();
	}

	public boolean isSharePublishWeixin() {
		return prefs.getBoolean(sharePublishWeixinKey, false);
	}

	public void setSharePublishQq(Boolean sharePublish) {
		editor.putBoolean(sharePublishQqKey, sharePublish);
		editor.commit();
	}

	public boolean isSharePublishQq() {
		return prefs.getBoolean(sharePublishQqKey, false);
	}

	public void setSharePublishWeibo(Boolean sharePublish) {
		editor.putBoolean(sharePublishWeiboKey, sharePublish);
		editor.commit();
	}

	public boolean isSharePublishWeibo() {
		return prefs.getBoolean(sharePublishWeiboKey, false);
	}

	public void setShareWeixin(String shareWeixin) {
		editor.putString(shareWeixinKey, shareWeixin);
		editor.commit();
	}

	/**
	 * Returns an empty string when no value has been stored.
	 */
	public String getShareWeixin() {
		return prefs.getString(shareWeixinKey, "");
	}

	public void setShareWeibo(String shareWeibo) {
		editor.putString(shareWeiboKey, shareWeibo);
		editor.commit();
	}

	public String getShareWeibo() {
		return prefs.getString(shareWeiboKey, "");
	}

	public void setUpgradeCheckMills(long upgradeCheckMills) {
		editor.putLong(upgradeCheckMillsKey, upgradeCheckMills);
		editor.commit();
	}

	/**
	 * Defaults to 0 when no check time has been stored.
	 */
	public long getUpgradeCheckMills() {
		return prefs.getLong(upgradeCheckMillsKey, 0);
	}

	/**
	 * A null user is ignored, which leaves any earlier file in place. Otherwise the write is
	 * handed to TaskExecutor as a SaveUserTask instead of being done here.
	 */
	public void saveUser(User user) {
		if (user != null) {
			TaskExecutor.execute(new SaveUserTask(this, user));
		}
	}

	/**
	 * Reads the user file on the calling thread. A null read gives null; any other object is cast
	 * to User.
	 */
	public User getUser() {
		Object user = FileUtils.readObject(cacheDir + File.separator + userFile);
		if (user == null) {
			return null;
		} else {
			return (User) user;
		}
	}

	public void setUserPersisted(boolean persist) {
		if (!persist) {
			try {
				FileUtils.deleteFile(cacheDir + File.separator + userFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			TaskExecutor.execute(new DeleteUserTask(this));
		}
	}

	/**
	 * Same pattern as saveUser: null is ignored, and the write goes through a task on
	 * TaskExecutor.
	 */
	public void saveOnlineOption(Option option) {
		if (option != null) {
			TaskExecutor.execute(new SaveOnlineOptionTask(this, option));
		}
	}

	public Option getOnlineOption() {
		Object option = FileUtils.readObject(cacheDir + File.separator + onlineOptionFile);
		if (option == null) {
			return null;
		} else {
			return (Option) option;
		}
	}

	public void saveSetting(Setting setting) {
		if (setting != null) {
			TaskExecutor.execute(new SaveSettingTask(this, setting));
		}
	}

	public Setting getSetting() {
		Object setting = FileUtils.readObject(cacheDir + File.separator + settingFile);
		if (setting == null) {
			return null;
		} else {
			return (Setting) setting;
		}
	}

	public void setSettingPersisted(boolean persist) {
		if (!persist) {
			try {
				FileUtils.deleteFile(cacheDir + File.separator + settingFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			TaskExecutor.execute(new DeleteSettingTask(this));
		}
	}

	public void saveExtraSetting(ExtraSetting extraSetting) {
		if (extraSetting != null) {
			TaskExecutor.execute(new SaveExtraSettingTask(this, extraSetting));
		}
	}

	public ExtraSetting getExtraSetting() {
		Object extraSetting = FileUtils.readObject(cacheDir + File.separator + extraSettingFile);
		if (extraSetting == null) {
			return null;
		} else {
			return (ExtraSetting) extraSetting;
		}
	}

	public void setExtraSettingPersisted(boolean persist) {
		if (!persist) {
			try {
				FileUtils.deleteFile(cacheDir + File.separator + extraSettingFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			TaskExecutor.execute(new DeleteExtraSettingTask(this));
		}
	}

	public void saveMarkSetting(MarkSettingManager.Setting setting) {
		if (setting != null) {
			TaskExecutor.execute(new SaveMarkSettingTask(this, setting));
		}
	}

	public MarkSettingManager.Setting getMarkSetting() {
		Object markSetting = FileUtils.readObject(cacheDir + File.separator + markSettingFile);
		if (markSetting == null) {
			return null;
		} else {
			return (MarkSettingManager.Setting) markSetting;
		}
	}

	public void saveExtraOption(ExtraOption option) {
		if (option != null) {
			TaskExecutor.execute(new SaveExtraOptionTask(this, option));
		}
	}

	public ExtraOption getExtraOption() {
		Object option = FileUtils.readObject(cacheDir + File.separator + extraOptionsFile);
		if (option == null) {
			return null;
		} else {
			return (ExtraOption) option;
		}
	}

	public void setExtraOptionPersisted(boolean persist) {
		if (!persist) {
			try {
				FileUtils.deleteFile(cacheDir + File.separator + extraOptionsFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			TaskExecutor.execute(new DeleteExtraOptionTask(this));
		}
	}

	// 拍照的默认配置
	public void saveCameraConfig(Config config) {
		if (config != null) {
			TaskExecutor.execute(new SaveCameraConfigTask(this, config));
		}
	}

	/**
	 * When nothing is read, it builds a fresh Config with flash mode auto and returns it without
	 * saving. Every call in that state therefore gets a new default object.
	 */
	public Config getCameraConfig() {
		Object config = FileUtils.readObject(cacheDir + File.separator + cameraConfigFile);
		if (config == null) {
			Config defaultConfig = new Config();
			defaultConfig.configFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
			return defaultConfig;
		} else {
			return (Config) config;
		}
	}

	public void setCameraConfigPersisted(boolean persist) {
		if (!persist) {
			try {
				FileUtils.deleteFile(cacheDir + File.separator + cameraConfigFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			TaskExecutor.execute(new DeleteCameraConfigTask(this));
		}
	}

	/**
	 * Writes on the calling thread, unlike the task-based saves, and ignores a null transforms.
	 * The key becomes text, so key home gives transforms_home.ser and a null key gives
	 * transforms_null.ser.
	 */
	public void saveTransforms(String transformsKey, Transforms transforms) {
		if (null != transforms) {
			String transformsFile = cacheDir + File.separator + transformsFileTemplate.replace("{UKEY}", "" + transformsKey);
			Logger.debug(TAG, "writeTransforms to " + transformsFile);
			FileUtils.writeObject(transformsFile, transforms, false);
		}
	}

	public Transforms getTransforms(String transformsKey) {
		String transformsFile = cacheDir + File.separator + transformsFileTemplate.replace("{UKEY}", "" + transformsKey);
		Logger.debug(TAG, "readTransforms from " + transformsFile);
		Object transforms = FileUtils.readObject(transformsFile);
		if (transforms == null) {
			return null;
		} else {
			return (Transforms) transforms;
		}
	}

	/**
	 * Uses the same transforms_{UKEY}.ser name as getTransforms. For a given key, both methods
	 * read the same file, and only the cast differs.
	 */
	public TransformEfforts getTransformEfforts(String transformsKey) {
		String transformFile = cacheDir + File.separator + transformsFileTemplate.replace("{UKEY}", "" + transformsKey);
		Logger.debug(TAG, "readTransforms from " + transformFile);
		Object transforms = FileUtils.readObject(transformFile);
		if (transforms == null) {
			return null;
		} else {
			return (TransformEfforts) transforms;
		}
	}

	/**
	 * Deletes every file in cacheDir whose name starts with posts_ and ends with .ser, such as
	 * posts_12.ser from savePosts, and leaves tags, transforms and config files alone. Returns
	 * false when cacheDir is unset, cannot be listed or holds no files.
	 */
	public boolean clearPostFiles() {
		boolean ok = false;
		if (!TextUtils.isEmpty(cacheDir)) {
			Logger.debug(TAG, "==================================================");
			File cacheFileDir = new File(cacheDir);
			File[] fileArray = cacheFileDir.listFiles();
			if (fileArray != null) {
				for (File file : fileArray) {
					if (file != null && !TextUtils.isEmpty(file.getName())) {
						try {
							String fname = file.getName();
							if (fname.startsWith("posts_") && fname.endsWith(".ser")) {
								file.delete();
								Logger.debug(TAG, "del posts_tagid.ser file: " + file.getAbsolutePath());
							}
							ok = true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			Logger.debug(TAG, "==================================================");
		}
		return ok;
	}

	public void saveTags(String tagsKey, Tags tags) {
		if (null != tags) {
			String tagsfile = cacheDir + File.separator + tagsFileTemplate.replace("{UITYPE}", "" + tagsKey);
			Logger.debug(TAG, "writeTags to " + tagsfile);
			FileUtils.writeObject(tagsfile, tags, false);
		}
	}

	/**
	 * Reads tags_{UITYPE}.ser for the key, so getTags with key default returns what
	 * saveDefaultTags wrote.
	 */
	public Tags getTags(String tagsKey) {
		String tagsfile = cacheDir + File.separator + tagsFileTemplate.replace("{UITYPE}", "" + tagsKey);
		Logger.debug(TAG, "readTags from " + tagsfile);
		Object tags = FileUtils.readObject(tagsfile);
		if (tags == null) {
			return null;
		} else {
			return (Tags) tags;
		}
	}

	/**
	 * Reads the fixed file tags.ser rather than a keyed template file.
	 */
	@Deprecated
	public Tags getLegacyTags() {
		Object tags = FileUtils.readObject(cacheDir + File.separator + "tags.ser");
		if (tags == null) {
			return null;
		} else {
			return (Tags) tags;
		}
	}

	/**
	 * Takes a long tagId, while savePosts takes an int. Both format the number the same way, so
	 * tagId 12 maps to posts_12.ser in each.
	 */
	@Deprecated
	public Posts getPosts(long tagId) {
		String postsfile = cacheDir + File.separator + postsFileTemplate.replace("{TAGID}", "" + tagId);
		Logger.debug(TAG, "readTagPosts from " + postsfile);
		Object posts = FileUtils.readObject(postsfile);
		if (posts == null) {
			return null;
		} else {
			return (Posts) posts;
		}
	}

	/**
	 * Uses a single fixed file, so each save overwrites the previous red dot data; null is
	 * ignored.
	 */
	public void saveTagRedots(TagRedots tagRedots) {
		if (null != tagRedots) {
			String tagsfile = cacheDir + File.separator + tagRedotsFile;
			Logger.debug(TAG, "writeTagRedots to " + tagsfile);
			FileUtils.writeObject(tagsfile, tagRedots, false);
		}
	}

	public TagRedots getTagRedots() {
		String tagsfile = cacheDir + File.separator + tagRedotsFile;
		Logger.debug(TAG, "readTagRedots from " + tagsfile);
		Object tagRedots = FileUtils.readObject(tagsfile);
		if (tagRedots == null) {
			return null;
		} else {
			return (TagRedots) tagRedots;
		}
	}

	public void savePosts(int tagId, Posts posts) {
		if (null != posts) {
			String postsfile = cacheDir + File.separator + postsFileTemplate.replace("{TAGID}", "" + tagId);
			Logger.debug(TAG, "writeTagPosts to " + postsfile);
			FileUtils.writeObject(postsfile, posts, false);
		}
	}

	/**
	 * Equivalent to saveTags with key default: it writes tags_default.ser on the calling thread.
	 */
	public void saveDefaultTags(Tags tags) {
		if (null != tags) {
			String tagsfile = cacheDir + File.separator + tagsFileTemplate.replace("{UITYPE}", "default");
			Logger.debug(TAG, "writeTags to " + tagsfile);
			FileUtils.writeObject(tagsfile, tags, false);
		}
	}

	/**
	 * A null lock is ignored. Otherwise a SaveDownloadLockTask writes config_download.ser, which
	 * getDownloadLock reads back.
	 */
	public void saveDownloadLock(DownloadLock downloadLock) {
		if (downloadLock != null) {
			TaskExecutor.execute(new SaveDownloadLockTask(this, downloadLock));
		}
	}

	public DownloadLock getDownloadLock() {
		Object downloadLock = FileUtils.readObject(cacheDir + File.separator + downloadConfigFile);
		if (downloadLock == null) {
			return null;
		} else {
			return (DownloadLock) downloadLock;
		}
	}

	/**
	 * Created with each instance; its callback only logs the changed key.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PrefsChangeListener(this);

}
