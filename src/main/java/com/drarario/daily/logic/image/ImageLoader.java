/*
 * Shows a network image in an ImageView through the shared Volley request queue. display first
 * sets the options' loading image, then queues a Volley ImageRequest whose success and error
 * callbacks are one ImageResultListener, which sets the decoded bitmap or the fail image. A null
 * view returns at once, and an empty or null URL shows the fail image with no request.
 */
package com.drarario.daily.logic.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drarario.daily.api.request.RequestQueueManager;
import com.drarario.daily.logic.image.display.DisplayOptions;

/**
 * Shows an image from the network in an ImageView
 */
public class ImageLoader {

	public static class ImageRequest {
		public int type;
		public String url;
		public ImageView imageView;
		public DisplayOptions options;
	}

	/**
	 * Shows the loading image, loads the url, then shows it or the fail image
	 */
	public static void display(Context context, ImageRequest request) {
		ImageView imageView = request.imageView;
		if (imageView == null) {
			return;
		}
		if (TextUtils.isEmpty(request.url)) {
			// options must be non-null from here on, since its images are read before any request
			// is made.
			imageView.setImageResource(request.options.imageOnFail);
			return;
		}
		imageView.setImageResource(request.options.imageOnLoading);
		ImageResultListener listener = new ImageResultListener(imageView, request.options);
		// Maximum width and height of 0 let Volley decode the image at full size, without
		// downscaling.
		RequestQueueManager.obtainQueue(context).add(new com.android.volley.toolbox.ImageRequest(request.url,
				listener, 0, 0, Bitmap.Config.ARGB_8888, listener));
	}

	static class ImageResultListener implements Response.Listener<Bitmap>, Response.ErrorListener {
		final ImageView imageView;
		final DisplayOptions options;

		ImageResultListener(ImageView imageView, DisplayOptions options) {
			this.imageView = imageView;
			this.options = options;
		}

		@Override
		public void onResponse(Bitmap bitmap) {
			imageView.setImageBitmap(bitmap);
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			imageView.setImageResource(options.imageOnFail);
		}
	}
}
