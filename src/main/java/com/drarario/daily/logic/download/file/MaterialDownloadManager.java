/*
 * Downloads Android package files into ApkStorageDir and reports each download through system
 * notifications. enqueueDownload builds a request, queues it and shows a toast saying whether
 * queuing worked. A worker thread moves queued requests into a two-thread ThinDownloadManager and
 * records download id to uid to request. TaskDownloadListener uses the download id as the
 * notification id. Progress updates are limited to one per second and posted through
 * MainThreadPoster as ProgressNotifyRunnable. Failure shows a dismissable failed notification, and
 * completion shows one that opens the file, then calls AppInfo.installApk. cancelDownload cancels
 * by download id.
 */
package com.drarario.daily.logic.download.file;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.resource.loader.ResourceTask;
import com.drarario.daily.AppContext;
import com.drarario.daily.R;
import com.drarario.daily.ToastUtils;
import com.drarario.daily.logic.MainThreadPoster;
import com.drarario.daily.api.model.MaterialPackage;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.logic.camera.ApkStorageDir;
import com.drarario.daily.util.AppInfo;
import com.drarario.daily.util.Logger;
import com.drarario.daily.util.Md5;
import com.thin.downloadmanager.DownloadManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class MaterialDownloadManager {
	private static final String TAG = MaterialDownloadManager.class.getSimpleName();

	/**
	 * Two package downloads run at once.
	 */
	private static final int DOWNLOAD_THREADS = 2;
	private static volatile MaterialDownloadManager instance = null;

	Context context = null;
	private ThinDownloadManager downloadManager;
	/**
	 * Package-private so ProgressNotifyRunnable can update progress through the same notifier.
	 */
	DownloadNotifier notifier;

	private MainThreadPoster mainHandler = new MainThreadPoster();

	/**
	 * One timestamp in milliseconds for all downloads, so the one-second limit applies to progress
	 * posts across every running download together.
	 */
	private long lastNotifyTime = 0l;

	private TaskDownloadListener downloadListener = new TaskDownloadListener();
	private ArrayList<MaterialEventListener> listeners = new ArrayList<MaterialEventListener>();

	private SparseArray<DownloadRequest> downloadRequests = new SparseArray<DownloadRequest>();
	/**
	 * Package-private, like requestUids, because ProgressNotifyRunnable reads both to find a task
	 * title.
	 */
	SparseArray<DownloadTaskRequest> taskRequests = new SparseArray<DownloadTaskRequest>();
	private LinkedBlockingQueue<DownloadTaskRequest> taskQueue = new LinkedBlockingQueue<DownloadTaskRequest>();

	/**
	 * Also the lock ProgressNotifyRunnable takes before reading it.
	 */
	SparseArray<String> requestUids = new SparseArray<String>();

	public interface MaterialEventListener {
		public void onStart(MaterialPackage mp);
		public void onFinish(MaterialPackage mp);
		public void onProgress(MaterialPackage mp, double progress);
		public void onError(MaterialPackage mp);
	}

	public static final String KEY_NOTIFY_ID = "key_notify_id";
	/**
	 * Broadcast action that DownloadNotifier.showFailed attaches to the failed notification.
	 */
	public static final String ACTION_CLEAR_NOTIFICATION = "com.drarario.daily.download.action.CLEAR_NOTIFICATION";

	private MaterialDownloadManager() {
		context = AppContext.getContext();
		initDownloader();
	}

	public static MaterialDownloadManager getInstance() {
		if (instance == null) {
			synchronized (MaterialDownloadManager.class) {
				if (instance == null) {
					instance = new MaterialDownloadManager();
				}
			}
		}
		return instance;
	}

	private void initDownloader() {
		downloadManager = new ThinDownloadManager(DOWNLOAD_THREADS);
		notifier = new DownloadNotifier(context);
		new MaterialTaskQueueThread().start();
	}

	public DownloadManager getDownloadManager() {
		if (downloadManager == null) {
			initDownloader();
		}
		return downloadManager;
	}

	// 取消某一项的下载
	public void cancelDownload(int downloadId) {
		String requestUid;
		try {
			this.downloadManager.cancel(downloadId);
			requestUid = this.requestUids.get(downloadId);
			DownloadTaskRequest taskRequest = this.taskRequests.get(Integer.parseInt(requestUid));
			taskQueue.remove(taskRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The toast is the downloading string formatted with the task title when queuing succeeds, and
	 * the failed string otherwise.
	 */
	public void enqueueDownload(Post post, String filterPath, int filterPosition) {
		DownloadTaskRequest taskReq = createTaskRequest(post.id, post.title, filterPath, filterPosition, post.isImageType());
		if (taskReq == null) {
			ToastUtils.showToast("创建下载任务失败");
		} else {
			final String title = taskReq.title;
			final String downloadingText = String.format(context.getString(R.string.s_notification_downloading), title);
			final String faildText = context.getString(R.string.s_notification_failed);
			ToastUtils.showToast(enqueueTask(taskReq) ? downloadingText : faildText);
		}
	}

	/**
	 * Same rules as the image path, but for example postId 57 with filterPosition 2 becomes
	 * "INSTALL_57_2.apk" in ApkStorageDir.
	 */
	private DownloadTaskRequest createTaskRequest(long postId, String title,
			String path, int filterPosition, boolean fromUser) {
		DownloadTaskRequest taskRequest = null;

		if (postId > 0 && !TextUtils.isEmpty(path)) {
			taskRequest = new DownloadTaskRequest();
			taskRequest.uid = new Random().nextInt(Integer.MAX_VALUE);
			taskRequest.title = (TextUtils.isEmpty(title) ? "Unknow" : title);
			taskRequest.index = filterPosition;
			taskRequest.ukey = Md5.encode(path);
			taskRequest.url = path;
			taskRequest.saveName = "INSTALL_" + postId + "_" + filterPosition + ".apk";
			taskRequest.savePath = ApkStorageDir.getDir().getAbsolutePath();
			taskRequest.fromUser = fromUser;
		}

		return taskRequest;
	}

	public void addListener(MaterialEventListener listener) {
		if (listener != null && ! listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(MaterialEventListener listener) {
		if (listener != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * The lock on taskQueue makes the uid check and both insertions atomic; returns false on a
	 * known uid or an interrupted put.
	 */
	private boolean enqueueTask(DownloadTaskRequest taskRequest) {
		Logger.d(TAG, "putIntoDownloadQueue");
		synchronized (taskQueue) {
			boolean result = true;
			// 加入下载队列
			if (taskRequests.indexOfKey(taskRequest.uid) < 0) {
				Logger.d(TAG, "putIntoDownloadQueue -> putInto");
				try {
					taskQueue.put(taskRequest);
					taskRequests.put(taskRequest.uid, taskRequest);
					Logger.d(TAG, "putIntoDownloadQueue addDownloadTask -> " + taskRequest.title);
				} catch (InterruptedException e) {
					e.printStackTrace();
					result = false;
				}
			} else {
				result = false;
				Logger.d(TAG, "putIntoDownloadQueue -> already In Running Queue.");
			}

			return result;
		}
	}

	private void logTaskState(String stamp, ResourceTask task) {
		Logger.d(TAG, stamp + " -> " + task.getState() + ", " + task.getDetail());
	}

	private void checkTask(ResourceTask task, boolean fromUser) {
		if (task != null && !TextUtils.isEmpty(task.getPath())) {
			String path = task.getPath();
		}
	}

	private void dispatchStart(MaterialPackage pkg) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final MaterialEventListener listener : listeners) {
				listener.onStart(pkg);
			}
		}
	}

	private void dispatchFinish(MaterialPackage pkg) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final MaterialEventListener listener : listeners) {
				listener.onFinish(pkg);
			}
		}
	}

	private void dispatchProgress(MaterialPackage pkg, double progress) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final MaterialEventListener listener : listeners) {
				listener.onProgress(pkg, progress);
			}
		}
	}

	private void dispatchError(MaterialPackage pkg) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final MaterialEventListener listener : listeners) {
				listener.onError(pkg);
			}
		}
	}

	/**
	 * Takes requests one at a time and starts them; interrupts leave taskRequest null and the loop
	 * continues.
	 */
	class MaterialTaskQueueThread extends Thread {

		public MaterialTaskQueueThread() {
			super("MaterialTasksQueue");
		}

		private boolean stopped = false;

		public void quit() {
			stopped = true;
		}

		@Override
		public void run() {
			DownloadTaskRequest taskRequest = null;
			if (taskQueue != null) {
				while (!stopped) {
					taskRequest = null;
					try {
						taskRequest = taskQueue.take();
						Logger.d(TAG, "take DownloadTaskRequest");
					} catch (InterruptedException ie) {
						Logger.e(TAG, MaterialTaskQueueThread.class
								.getSimpleName()
								+ " Thread interrupted",
								ie);
					}

					if (taskRequest != null) {
						startDownload(taskRequest);
					}
				}
			}
		}
	}

	/**
	 * Records download id to uid under the requestUids lock, so the listener and
	 * ProgressNotifyRunnable can resolve the id.
	 */
	private void startDownload(DownloadTaskRequest taskRequest) {
		if (taskRequest != null) {
			String filename = taskRequest.getFilePath();
			Uri downloadUri = Uri.parse(taskRequest.url);
			Uri destinationUri = Uri.parse(filename);

			DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
			downloadRequest.setDestinationURI(destinationUri);
			downloadRequest.setPriority(DownloadRequest.Priority.HIGH);
			downloadRequest.setDownloadListener(downloadListener);

			synchronized (requestUids) {
				int downloadId = this.downloadManager.add(downloadRequest);
				downloadRequests.put(downloadId, downloadRequest);
				requestUids.put(downloadId, "" + taskRequest.uid);
			}
			Logger.d(TAG, "take sendMaterialsTask.end");
		}
	}

	class TaskDownloadListener implements DownloadStatusListener {

		/**
		 * The completed notification uses the download id, so it replaces that download's progress
		 * notification, then installation is started from the saved file.
		 */
		@Override
		public void onDownloadComplete(int downloadId) {
			Logger.d(TAG, "download completed. " + downloadId);
			ToastUtils.showToast("下载完成");
			final String uid;
			synchronized (requestUids) {
				uid = requestUids.get(downloadId);
			}
			final DownloadTaskRequest downloadTask = taskRequests.get(Integer.parseInt(uid));
			String filename = downloadTask.getFilePath();

			Logger.d(TAG, "Before: filename = " + filename);
			String message = context.getString( R.string.s_notification_complete);
			mainHandler.detach(null);
			notifier.showCompleted(context, message, filename, downloadId);
			AppInfo.installApk(filename);
		}

		@Override
		public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
			// The failed notification also reuses the download id, replacing the progress
			// notification.
			Logger.d(TAG, downloadId + ", DownloadFailed" + errorMessage);

			String message = context.getString(R.string.s_notification_failed);
			mainHandler.detach(null);
			notifier.showFailed(context, message, downloadId);
			ToastUtils.showToast(message);
		}

		@Override
		public void onProgress(int downloadId, long totalBytes, long downloadedBytes,
				int progress) {
			Logger.d(TAG, progress + "  " + downloadId);
			// For example, with the last post at 10,000 ms, an update at 10,600 ms is dropped and
			// one at 11,000 ms is posted. A final 100% may be dropped, but the completed
			// notification covers it.
			long currentTime = System.currentTimeMillis();
			// Refresh the progress notification at most once per second
			if ((currentTime - lastNotifyTime) >= 1000) {
				lastNotifyTime = currentTime;
				if (MaterialDownloadManager.this.mainHandler != null) {
					// The notification is built on the poster's thread, not on the download
					// callback's thread.
					MaterialDownloadManager.this.mainHandler.post(new ProgressNotifyRunnable(this, downloadId, progress));
				}
			}
		}
	}
}
