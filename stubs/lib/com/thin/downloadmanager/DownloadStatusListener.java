/*
 * Stand-in for the downloader library com.thin.downloadmanager, which no registry serves:
 * only the members that the app calls.
 */
package com.thin.downloadmanager;

public interface DownloadStatusListener {

	void onDownloadComplete(int id);

	void onDownloadFailed(int id, int errorCode, String errorMessage);

	void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
