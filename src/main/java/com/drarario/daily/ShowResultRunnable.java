/*
 * Shows a result bitmap in an ImageView: when the activity is alive and both view and bitmap are
 * non-null, it attaches a click listener, makes the view visible, sets the bitmap and shows a long
 * toast with the tag, description and height*width, e.g. 1920*1080 for a bitmap 1920 tall and 1080
 * wide.
 */
package com.drarario.daily;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ShowResultRunnable implements Runnable {
    final BaseFragmentActivity activity;
    final ImageView imageView;
    final Bitmap bitmap;
    final String tag;
    final String description;

    ShowResultRunnable(BaseFragmentActivity activity, ImageView imageView, Bitmap bitmap, String tag, String description) {
        this.activity = activity;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.tag = tag;
        this.description = description;
    }

    @Override
    public void run() {
        if (activity.isAlive && imageView != null && bitmap != null) {
            imageView.setOnClickListener(new ShowResultClickListener(this));
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
            ToastUtils.showToastLong(tag + ".showResult -> \n " + description + "\n" + bitmap.getHeight() + "*" + bitmap.getWidth());
        }
    }
}
