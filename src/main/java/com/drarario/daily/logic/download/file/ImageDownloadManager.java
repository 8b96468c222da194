/*
 * Downloads post images into the camera session's save directory. enqueueDownload builds a
 * request, skips it if its target file already exists, and puts it on a blocking queue. A worker
 * thread started at construction takes each request and hands it to a four-thread
 * ThinDownloadManager. The returned download id is mapped to the request's uid, and the uid to the
 * request, so the completion callback can follow id to uid to request. From there it finds the
 * saved file, watermarks it when the fromUser flag is set, and passes it to the media library.
 * Listeners registered here receive MaterialPackage events through the dispatch methods.
 */
package com.drarario.daily.logic.download.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.resource.loader.ResourceTask;
import com.resource.loader.util.FileExistenceChecker;
import com.drarario.daily.AppContext;
import com.drarario.daily.ToastUtils;
import com.drarario.daily.api.model.MaterialPackage;
import com.drarario.daily.api.model.Post;
import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.util.Logger;
import com.drarario.daily.util.Md5;
import com.drarario.daily.util.image.ImageUtils;
import com.thin.downloadmanager.DownloadManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class ImageDownloadManager {
	private static final String TAG = ImageDownloadManager.class.getSimpleName();

	/**
	 * Number of downloads ThinDownloadManager runs in parallel.
	 */
	private static final int DOWNLOAD_THREADS = 4;
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile ImageDownloadManager instance = null;

	Context context = null;
	private ThinDownloadManager downloadManager;

	private ImageDownloadListener downloadListener = new ImageDownloadListener();
	private ArrayList<ImageEventListener> listeners = new ArrayList<ImageEventListener>();

	/**
	 * Keyed by the id ThinDownloadManager returns from add.
	 */
	private SparseArray<DownloadRequest> downloadRequests = new SparseArray<DownloadRequest>();
	/**
	 * Keyed by the request uid; enqueueTask checks it for duplicates, and the completion callback
	 * looks requests up in it.
	 */
	private SparseArray<DownloadTaskRequest> taskRequests = new SparseArray<DownloadTaskRequest>();
	/**
	 * Unbounded queue shared between enqueueTask, the producer, and ImageTaskQueueThread, the
	 * consumer.
	 */
	private LinkedBlockingQueue<DownloadTaskRequest> taskQueue = new LinkedBlockingQueue<DownloadTaskRequest>();

	/**
	 * Maps download id to the uid as a decimal string, which the listener turns back into an int
	 * with Integer.parseInt.
	 */
	private SparseArray<String> requestUids = new SparseArray<String>();

	public interface ImageEventListener {
		public void onStart(MaterialPackage pkg);
		public void onFinish(MaterialPackage pkg);
		public void onProgress(MaterialPackage pkg, double progress);
		public void onError(MaterialPackage pkg);
	}

	/**
	 * Uses the application context, so the singleton holds no activity; it also starts the worker
	 * thread at once.
	 */
	private ImageDownloadManager() {
		context = AppContext.getContext();
		initDownloader();
	}

	public static ImageDownloadManager getInstance() {
		if (instance == null) {
			synchronized (ImageDownloadManager.class) {
				if (instance == null) {
					instance = new ImageDownloadManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Every call makes a new ThinDownloadManager and starts another worker thread on the same
	 * queue.
	 */
	private void initDownloader() {
		downloadManager = new ThinDownloadManager(DOWNLOAD_THREADS);
		new ImageTaskQueueThread().start();
	}

	/**
	 * The constructor already sets downloadManager, so this normally returns the existing
	 * instance.
	 */
	public DownloadManager getDownloadManager() {
		if (downloadManager == null) {
			initDownloader();
		}
		return downloadManager;
	}

	/**
	 * The post id and title come from the post, and the fromUser flag comes from
	 * post.isImageType(). A toast is shown when the request can't be built, when its file is
	 * already on disk, or when queuing fails.
	 */
	public void enqueueDownload(Post post, String filterPath, int filterPosition) {
		DownloadTaskRequest taskReq = createTaskRequest(post.id, post.title, filterPath, filterPosition, post.isImageType());
		if (taskReq == null) {
			ToastUtils.showToast("创建下载任务失败");
		} else {
			boolean existFile = FileExistenceChecker.exists(taskReq.getFilePath());
			if (existFile) {
				ToastUtils.showToast("已经下载过了");
			} else {
				if (! enqueueTask(taskReq)) {
					ToastUtils.showToast("添加下载任务失败");
				}
			}
		}
	}

	/**
	 * Returns null unless postId is positive and path is non-empty. For example, postId 57 with
	 * filterPosition 2 is saved as "IMG_57_2.jpg" under the camera save directory.
	 */
	private DownloadTaskRequest createTaskRequest(long postId, String title,
			String path, int filterPosition, boolean fromUser) {
		DownloadTaskRequest taskRequest = null;

		if (postId > 0 && !TextUtils.isEmpty(path)) {
			taskRequest = new DownloadTaskRequest();
			// A random non-negative uid; if it collides with one already in taskRequests,
			// enqueueTask rejects the request.
			taskRequest.uid = new Random().nextInt(Integer.MAX_VALUE);
			taskRequest.title = (TextUtils.isEmpty(title) ? "Unknow" : title);
			taskRequest.index = filterPosition;
			// ukey is the MD5 of the source URL.
			taskRequest.ukey = Md5.encode(path);
			taskRequest.url = path;
			taskRequest.saveName = "IMG_" + postId + "_" + filterPosition + ".jpg";
			taskRequest.savePath = CameraSession.getInstance().getSaveDir();
			taskRequest.fromUser = fromUser;
		}

		return taskRequest;
	}

	/**
	 * Null and already-registered listeners are ignored, so each listener is notified at most once
	 * per event.
	 */
	public void addListener(ImageEventListener listener) {
		if (listener != null && ! listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(ImageEventListener listener) {
		if (listener != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * Locking taskQueue makes the duplicate check and the two insertions one step for concurrent
	 * callers. It returns false when the uid is already known or put is interrupted; taskRequests
	 * is filled only after put succeeds.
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
					Logger.d(TAG, "addDownloadTask -> " + taskRequest.title);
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

	/**
	 * Each dispatch method calls its callback on every listener in registration order, on the
	 * caller's thread.
	 */
	private void dispatchStart(MaterialPackage pkg) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final ImageEventListener listener : listeners) {
				listener.onStart(pkg);
			}
		}
	}

	private void dispatchFinish(MaterialPackage pkg) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final ImageEventListener listener : listeners) {
				listener.onFinish(pkg);
			}
		}
	}

	private void dispatchProgress(MaterialPackage pkg, double progress) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final ImageEventListener listener : listeners) {
				listener.onProgress(pkg, progress);
			}
		}
	}

	private void dispatchError(MaterialPackage pkg) {
		if (listeners != null && ! listeners.isEmpty()) {
			for (final ImageEventListener listener : listeners) {
				listener.onError(pkg);
			}
		}
	}

	/**
	 * Blocks on take until a request arrives, then starts it; quit only takes effect after take
	 * returns.
	 */
	class ImageTaskQueueThread extends Thread {

		public ImageTaskQueueThread() {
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
						Logger.e(TAG, ImageTaskQueueThread.class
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
	 * Downloads from the request URL to its file path at HIGH priority; all requests share the one
	 * listener.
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

			// Holding the lock the listener also takes means a completion callback reads the uid
			// only after the mapping is stored.
			synchronized (requestUids) {
				int downloadId = this.downloadManager.add(downloadRequest);
				downloadRequests.put(downloadId, downloadRequest);
				requestUids.put(downloadId, "" + taskRequest.uid);
			}
		}
	}

	/**
	 * Callbacks arrive with ThinDownloadManager's download id, which is turned back into the
	 * original request through requestUids and taskRequests.
	 */
	class ImageDownloadListener implements DownloadStatusListener {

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
			boolean fromUser = downloadTask.fromUser;
			Logger.d(TAG, "filename withWatermark = " + fromUser);
			// Only requests marked fromUser are decoded and watermarked; addWatermark returns the
			// filename to use from then on.
			if (fromUser) {
				try {
					Bitmap tempBitmap = BitmapFactory.decodeFile(filename);
					if (downloadTask != null && tempBitmap != null) {
						filename = ImageUtils.addWatermark(filename, tempBitmap, 100);
						Logger.d(TAG, "After: filename = " + filename);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ImageUtils.updateMediaLibrary(context, filename, null);
			Logger.d(TAG, "filename, updateMediaLibrary end.");
		}

		@Override
		public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
			Logger.d(TAG, downloadId + ", DownloadFailed" + errorMessage);
			ToastUtils.showToast("下载失败");
		}

		/**
		 * Progress is only logged; no listener or notification is updated.
		 */
		@Override
		public void onProgress(int downloadId, long totalBytes, long downloadedBytes,
				int progress) {
			Logger.d(TAG, progress + "  " + downloadId);
		}
	}
}
