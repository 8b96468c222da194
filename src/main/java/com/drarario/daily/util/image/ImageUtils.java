/*
 * Turns file, content or web URIs into bitmaps, each time on a new thread, and hands them to a
 * callback on the main thread. It also checks whether a file is square, saves watermarked JPEG
 * copies and asks the media scanner to index a path. decode reads the image bounds first, picks a
 * power-of-two sample size from them, then opens the source a second time to decode.
 * BitmapLoadTask runs twice: once on its worker thread to sleep and decode, then again on the main
 * looper to deliver the result.
 */
package com.drarario.daily.util.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.drarario.daily.GlobalStrings;
import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtils {

	private static final String TAG = ImageUtils.class.getSimpleName();

	public interface BitmapCallback {
		/**
		 * On the main thread; null when the image could not be loaded
		 */
		public void onBitmapLoaded(Bitmap bitmap);
	}

	/**
	 * Decodes a file:, content: or http(s): image off the main thread, scaled to fit the bounds
	 */
	public static void loadBitmap(Activity activity, Uri uri, int maxWidth, int maxHeight, BitmapCallback callback) {
		// Each call starts its own thread; with a delay of 0 the task decodes at once.
		new Thread(new BitmapLoadTask(activity, uri, maxWidth, maxHeight, callback, 0L), "ImageUtils").start();
	}

	public static void loadBitmapDelayed(Activity activity, Uri uri, BitmapCallback callback, long delayMillis) {
		CameraSession session = CameraSession.getInstance();
		// The bounds are read from the CameraSession singleton at call time, so later changes to
		// them do not affect a load already started.
		new Thread(new BitmapLoadTask(activity, uri, session.getMaxWidth(), session.getMaxHeight(), callback, delayMillis), "ImageUtils").start();
	}

	/**
	 * Whether the image is already square
	 */
	public static boolean canSkipCrop(String path) {
		// A file: URI string is cut down to its path because decodeFile takes a plain path; any
		// other string is used as a path as it is.
		if (path.startsWith("file:")) {
			path = Uri.parse(path).getPath();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the header is read, so no pixels are allocated. A file that cannot be decoded
		// leaves outWidth not positive, giving false. An 8 by 4 image gives false, 5 by 5 gives
		// true.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		return options.outWidth > 0 && options.outWidth == options.outHeight;
	}

	public static boolean canLoadImmediately(Uri uri) {
		// Null and any scheme other than file give false; the scheme check ignores case.
		return uri != null && "file".equalsIgnoreCase(uri.getScheme());
	}

	/**
	 * Saves a copy of the image with the app name drawn on it, and returns the copy's path
	 */
	public static String addWatermark(String path, Bitmap bitmap, int quality) throws IOException {
		// The given bitmap stays untouched; the text is drawn on a mutable ARGB_8888 copy.
		Bitmap marked = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(marked);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		// Text size is a twentieth of the width, but at least 12: a 400-pixel-wide image gives 20,
		// a 100-pixel-wide one gives 12.
		paint.setTextSize(Math.max(12, marked.getWidth() / 20));
		// The text baseline sits half a text size in from the left edge and half a text size up
		// from the bottom.
		canvas.drawText(GlobalStrings.APP_NAME, paint.getTextSize() / 2, marked.getHeight() - paint.getTextSize() / 2, paint);
		File source = new File(path);
		// The copy goes beside the source with a WM_ prefix, so photo.png becomes WM_photo.png in
		// the same folder, overwriting any file of that name. It is written as JPEG whatever the
		// extension.
		File target = new File(source.getParentFile(), "WM_" + source.getName());
		// try-with-resources closes the stream even if compress throws; a failure to open or close
		// the file reaches the caller as IOException.
		try (FileOutputStream out = new FileOutputStream(target)) {
			marked.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		return target.getAbsolutePath();
	}

	public static void updateMediaLibrary(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
		// A null MIME type array lets the scanner work out the type itself; the listener is called
		// when the scan ends.
		MediaScannerConnection.scanFile(context, new String[] { path }, null, listener);
	}

	static Bitmap decode(Activity activity, Uri uri, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the dimensions and uses up the stream, which is why a second
		// stream is opened below.
		options.inJustDecodeBounds = true;
		try (InputStream in = open(activity, uri)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// The sample size doubles while one more halving would still reach a bound, so each
		// decoded side ends below twice its bound. For 4000 by 3000 with bounds of 1000: the
		// halves 2000 and then 1000 still reach 1000, so the size goes to 4. At 8 both sides fall
		// under, so 4 stays and the bitmap is 1000 by 750.
		while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
				|| options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
			options.inSampleSize *= 2;
		}
		try (InputStream in = open(activity, uri)) {
			// decodeStream returns null when the data is not an image, and that null is what the
			// callback receives.
			return BitmapFactory.decodeStream(in, null, options);
		}
	}

	private static InputStream open(Activity activity, Uri uri) throws IOException {
		// content URIs go through the activity's ContentResolver and http or https are opened as
		// URL streams. Every other scheme, file included, is read as a local path from getPath().
		String scheme = uri.getScheme();
		if ("content".equalsIgnoreCase(scheme)) {
			return activity.getContentResolver().openInputStream(uri);
		} else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
			return new URL(uri.toString()).openStream();
		}
		return new FileInputStream(uri.getPath());
	}

	/**
	 * Carries one load through both of its runs; the loaded flag is what tells the second run from
	 * the first.
	 */
	static class BitmapLoadTask implements Runnable {
		final Activity activity;
		final Uri uri;
		final int maxWidth;
		final int maxHeight;
		final BitmapCallback callback;
		final long delayMillis;
		boolean loaded = false;
		Bitmap bitmap;

		BitmapLoadTask(Activity activity, Uri uri, int maxWidth, int maxHeight, BitmapCallback callback, long delayMillis) {
			this.activity = activity;
			this.uri = uri;
			this.maxWidth = maxWidth;
			this.maxHeight = maxHeight;
			this.callback = callback;
			this.delayMillis = delayMillis;
		}

		/**
		 * Decodes on its own thread, then runs again on the main thread to deliver
		 */
		@Override
		public void run() {
			// Second run, on the main thread: delivers whatever bitmap the first run left, null if
			// decoding failed.
			if (loaded) {
				callback.onBitmapLoaded(bitmap);
				return;
			}
			try {
				// Any failure here, an interrupted sleep included, is only logged, so the bitmap
				// stays null and the callback still runs.
				Thread.sleep(delayMillis);
				bitmap = decode(activity, uri, maxWidth, maxHeight);
			} catch (Exception e) {
				Logger.e(TAG, "loadBitmap " + uri, e);
			}
			// The flag has to be set before posting, or the main-thread run would decode again
			// instead of delivering.
			loaded = true;
			new Handler(Looper.getMainLooper()).post(this);
		}
	}
}
