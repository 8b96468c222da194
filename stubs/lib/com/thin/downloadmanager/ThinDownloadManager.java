/*
 * Stand-in for the downloader library com.thin.downloadmanager, which no registry serves:
 * a small working downloader. Each request is fetched over HTTP into its destination file on a
 * pool of threads; progress, completion and failure reach the listener on the main thread. A
 * cancelled download stops, its file is deleted, and its listener hears ERROR_CANCELLED.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager implements DownloadManager {

	public static final int ERROR_HTTP = 1;
	public static final int ERROR_IO = 2;
	public static final int ERROR_CANCELLED = 3;

	private final ExecutorService executor;
	private final AtomicInteger nextId = new AtomicInteger(1);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();

	public ThinDownloadManager(int threads) {
		executor = Executors.newFixedThreadPool(threads);
	}

	@Override
	public int add(DownloadRequest request) {
		int id = nextId.getAndIncrement();
		executor.execute(() -> download(id, request));
		return id;
	}

	@Override
	public void cancel(int downloadId) {
		cancelled.add(downloadId);
	}

	private void download(int id, DownloadRequest request) {
		DownloadStatusListener listener = request.listener;
		File target = new File(request.destinationUri.getPath());
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
			int status = connection.getResponseCode();
			// Any status other than 200 ends the download as ERROR_HTTP here, redirects included,
			// whereas the public ThinDownloadManager follows redirect responses to their new
			// location before it fails a request.
			if (status != HttpURLConnection.HTTP_OK) {
				connection.disconnect();
				post(() -> listener.onDownloadFailed(id, ERROR_HTTP, "HTTP " + status));
				return;
			}
			long total = connection.getContentLengthLong();
			long done = 0;
			target.getParentFile().mkdirs();
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1 && !cancelled.contains(id)) {
					out.write(buffer, 0, read);
					done += read;
					long downloaded = done;
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					post(() -> listener.onProgress(id, total, downloaded, percent));
				}
			}
			if (cancelled.remove(id)) {
				target.delete();
				post(() -> listener.onDownloadFailed(id, ERROR_CANCELLED, "cancelled"));
				return;
			}
			post(() -> listener.onDownloadComplete(id));
		} catch (Exception e) {
			target.delete();
			post(() -> listener.onDownloadFailed(id, ERROR_IO, String.valueOf(e)));
		}
	}

	private void post(Runnable runnable) {
		mainHandler.post(runnable);
	}
}
