/*
 * Routes in-app deep links to screens and actions. dispatch strips the scheme prefix, then picks a
 * handler by the action name the remainder starts with. Most handlers take the payload after the
 * first '#' and return quietly when there is none. Links lead to AppNavigator screens or the
 * device browser; install links queue a download, and picture links fetch the post's pictures
 * asynchronously through PicturesCallback. Danmu triggers are broadcast to the listeners
 * registered through addListener, which the singleton keeps in one list.
 */
package com.drarario.daily.ui;

import android.app.Activity;

import com.drarario.daily.AppNavigator;
import com.drarario.daily.R;
import com.drarario.daily.ToastUtils;
import com.drarario.daily.api.DailyApi;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.logic.download.file.MaterialDownloadManager;
import com.drarario.daily.logic.user.UserManager;
import com.drarario.daily.ui.camera.Configuration;
import com.drarario.daily.util.DeviceInfo;
import com.drarario.daily.util.Logger;
import com.drarario.daily.util.StringUtils;

import java.util.ArrayList;

public class FSLinkDispatcher {

	public static final String TAG = "FSLinkDispatcher";
	
	public static final String SCHEME_PREFIX = "applink" + "://" + "deeplink" + ".example" + "?";

	public static final String ACTION_OPEN_URL = "openurl";
	public static final String ACTION_OPEN_USER_DETAIL = "openuserdetail";
	public static final String ACTION_OPEN_TAG = "opentag";
	public static final String ACTION_PIC_BROWSER = "picbrower";
	public static final String ACTION_BROWSER = "browser";
	public static final String ACTION_INSTALL = "install";
	public static final String ACTION_WEB_GAME = "webgame";
	public static final String ACTION_OPEN_POST_DETAIL = "openpostdetail";
	public static final String ACTION_OPEN_PACKAGE = "openpackage";
	public static final String ACTION_NEW_CAMERA = "newcamera";
	public static final String ACTION_CAMERA = "camera";
	public static final String ACTION_TRIGGER_DANMU = "triggerDanmu";
	public static final String ACTION_TASK_LIST = "tasklist";
	public static final String ACTION_JSON = "json";
	public static final String ACTION_SHARE = "share";
	public static final String ACTION_LIKE = "like";
	public static final String ACTION_UNLIKE = "unlike";
	public static final String ACTION_COMMENT_REPLY = "comment_reply";

	public interface OnLinkListener {
		public void onLinkReceived(String data);
	}

	private ArrayList<OnLinkListener> listeners = new ArrayList<OnLinkListener>();

	private static volatile FSLinkDispatcher instance;

	public static FSLinkDispatcher getInstance() {
		if (instance == null) {
			synchronized (FSLinkDispatcher.class) {
				if (instance == null) {
					instance = new FSLinkDispatcher();
				}
			}
		}
		return instance;
	}

	private FSLinkDispatcher() {

	}

	public void dispatch(Activity activity, String callAppUrl, Post post, Configuration config) {
		Logger.d(TAG, "dealWithCallApp --> " + callAppUrl);
		if (StringUtils.isEmpty(callAppUrl)) {
			return;
		}

		// replace removes every occurrence, not just a leading one, so a link sent without the
		// prefix is still matched as it stands.
		callAppUrl = callAppUrl.replace(SCHEME_PREFIX, "");

		if (StringUtils.isEmpty(callAppUrl)) {
			return;
		}

		// Matching is by prefix, so anything after the action name is ignored at this point. For
		// example, 'camera#abc' reaches openCamera with the whole string, and the handler splits
		// off 'abc' itself.
		if (callAppUrl.startsWith(ACTION_OPEN_URL)) {
			this.openWebview(activity, callAppUrl);
		} else if (callAppUrl.startsWith(ACTION_OPEN_USER_DETAIL) || callAppUrl.startsWith(ACTION_OPEN_POST_DETAIL)
				|| callAppUrl.startsWith(ACTION_OPEN_TAG)) {
		} else if (callAppUrl.startsWith(ACTION_PIC_BROWSER)) {
			this.openPictureBrowser(activity, callAppUrl, post);
		} else if (callAppUrl.startsWith(ACTION_OPEN_PACKAGE)) {
		} else if (callAppUrl.startsWith(ACTION_NEW_CAMERA)) {
			this.openNewCamera(activity, callAppUrl, config);
		} else if (callAppUrl.startsWith(ACTION_CAMERA)) {
			this.openCamera(activity, callAppUrl, config);
		} else if (callAppUrl.startsWith(ACTION_BROWSER)) {
			this.openBrowser(activity, callAppUrl);
		} else if (callAppUrl.startsWith(ACTION_TRIGGER_DANMU)) {
			this.notifyDanmuTrigger(activity, callAppUrl);
		} else if (callAppUrl.startsWith(ACTION_TASK_LIST)) {
			return;
		} else if (callAppUrl.startsWith(ACTION_INSTALL)) {
			this.notifyInstall(activity, callAppUrl, post);
		} else if (callAppUrl.startsWith(ACTION_WEB_GAME)) {
		} else if (callAppUrl.startsWith(ACTION_JSON)) {
		} else {
			return;
		}
	}
	
	private void openWebview(Activity activity, String data) {
		Logger.d(TAG, "goWebviewOrigin -> " + data);
		String[] arr = data.split("#");
		if (arr.length < 2) {
			return;
		}
		String html = arr[1];
		AppNavigator.openWebPost(activity, null, html, "", false);
	}

	private void notifyDanmuTrigger(Activity activity, String data) {
		Logger.d(TAG, "notifyOpenDanma -> " + data);
		// The whole link, action name included, is passed to every listener.
		this.notifyListeners(data);
	}

	private void openNewCamera(Activity activity, String data, Configuration config) {
		Logger.d(TAG, "goCameraNew -> " + data);
		String[] arr = data.split("#");
		if (arr.length < 2) {
			return;
		}
		String params = arr[1];
		// The text after the first '#' goes to FSLinkConfig for parsing, and the caller's
		// Configuration is handed on with the result.
		AppNavigator.openLinkConfig(activity, FSLinkConfig.parseNewCamera(params), config);
	}

	private void openCamera(Activity activity, String data, Configuration config) {
		Logger.d(TAG, "goCamera -> " + data);
		String[] arr = data.split("#");
		if (arr.length < 2) {
			return;
		}
		String params = arr[1];
		AppNavigator.openLinkConfig(activity, FSLinkConfig.parseCamera(params), config);
	}

	private void openBrowser(Activity activity, String data) {
		Logger.d(TAG, "goBrower -> " + data);
		String[] arr = data.split("#");
		if (arr.length < 2) {
			return;
		}
		String uriStr = arr[1];
		DeviceInfo.openInBrowser(uriStr);
	}

	private void notifyInstall(Activity activity, String data, Post post) {
		Logger.d(TAG, "notifyInstall -> " + data);
		String[] arr = data.split("#");
		if (arr.length < 2) {
			return;
		}
		// The URL after '#' is queued against the post that came with the link.
		String downloadUrl = arr[1];
		MaterialDownloadManager.getInstance().enqueueDownload(post, downloadUrl, 0);
	}

	private void openPictureBrowser(Activity activity, String data, Post post) {
		Logger.d(TAG, "goPictureBrowser -> " + data);
		String[] arr = data.split("#");
		// position stays 0 for 'picbrower' or 'picbrower#x', while 'picbrower#3' gives 3. A bad
		// index therefore opens the first picture instead of failing.
		int position = 0;
		try {
			position = Integer.parseInt(arr[1]);
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		// Checked after parsing. Without an activity nothing can be shown, not even the toast.
		// Without a post there is no id to fetch pictures for.
		if (activity == null || post == null) {
			if (activity != null) {
				ToastUtils.showToast(activity.getString(R.string.s_error_obtain_post_pics));
			}
			return;
		}
		// The pictures arrive later in PicturesCallback, which carries the activity, post and
		// parsed position.
		DailyApi.getPostPictures(UserManager.getInstance().getToken(), post.id, new PicturesCallback(this, activity, post, position));
	}

	private void notifyListeners(String data) {
		if (this.listeners == null || this.listeners.isEmpty()) {
			return;
		}
		// Listeners are called synchronously, in the order they were added.
		for (OnLinkListener listener : this.listeners) {
			listener.onLinkReceived(data);
		}
	}

	public static String toOpenUrlLink(String url) {
		return url.startsWith("http") ? FSLinkDispatcher.SCHEME_PREFIX + ACTION_OPEN_URL + "#" + url : url;
	}

	public void addListener(OnLinkListener listener) {
		// Listeners already in the list are skipped, so each one is notified once per trigger.
		if (listener != null && !this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}
	
	public void removeListener(OnLinkListener listener) {
		if (listener != null && this.listeners.contains(listener)) {
			this.listeners.remove(listener);
		}
	}

}
