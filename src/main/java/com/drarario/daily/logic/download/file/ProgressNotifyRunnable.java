/*
 * Posted by TaskDownloadListener.onProgress; when run, it resolves the download id to its task
 * title through the manager's maps and updates that download's progress notification with the
 * shared notifier.
 */
package com.drarario.daily.logic.download.file;

import com.drarario.daily.R;

class ProgressNotifyRunnable implements Runnable {

	final MaterialDownloadManager.TaskDownloadListener owner;
	final int notifyId;
	final int progress;

	ProgressNotifyRunnable(MaterialDownloadManager.TaskDownloadListener owner, int notifyId, int progress) {
		this.owner = owner;
		this.notifyId = notifyId;
		this.progress = progress;
	}

	@Override
	public void run() {
		MaterialDownloadManager manager = MaterialDownloadManager.getInstance();
		final String uid;
		// Same lock MaterialDownloadManager.startDownload holds while storing the mapping.
		synchronized (manager.requestUids) {
			uid = manager.requestUids.get(notifyId);
		}
		DownloadTaskRequest downloadTask = manager.taskRequests.get(Integer.parseInt(uid));
		// Falls back to "Unknow" when no request matches the uid.
		final String title = (downloadTask != null ? downloadTask.title : "Unknow");
		String message = String.format(manager.context.getString(R.string.s_notification_downloading), title);
		manager.notifier.showProgress(manager.context, message, notifyId, progress);
	}
}
