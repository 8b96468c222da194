/*
 * Stand-in for the downloader library com.thin.downloadmanager, which no registry serves:
 * only the members that the app calls.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

	public enum Priority {
		LOW, NORMAL, HIGH
	}

	final Uri uri;
	Uri destinationUri;
	Priority priority = Priority.NORMAL;
	DownloadStatusListener listener;

	public DownloadRequest(Uri uri) {
		this.uri = uri;
	}

	public DownloadRequest setDestinationURI(Uri destinationUri) {
		this.destinationUri = destinationUri;
		return this;
	}

	public DownloadRequest setPriority(Priority priority) {
		this.priority = priority;
		return this;
	}

	public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
		this.listener = listener;
		return this;
	}
}
