/*
 * Stand-in for the downloader library com.thin.downloadmanager, which no registry serves:
 * only the members that the app calls.
 */
package com.thin.downloadmanager;

public interface DownloadManager {

	/**
	 * Queues the request, and returns its download id
	 */
	int add(DownloadRequest request);

	/**
	 * Stops the download of that id; its listener hears of it as a failure
	 */
	void cancel(int downloadId);
}
