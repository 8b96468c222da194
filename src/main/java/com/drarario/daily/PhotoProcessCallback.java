/*
 * Finishes processPhotoItem once the bitmap load completes. A null bitmap means the load failed: a
 * toast is shown and no editor opens. Otherwise the bitmap becomes the CameraSession origin
 * bitmap, CameraStateManager is notified, and the process editor opens with the same Uri and
 * base-frame choice.
 */
package com.drarario.daily;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.logic.camera.CameraStateManager;
import com.drarario.daily.util.Logger;
import com.drarario.daily.util.image.ImageUtils;

final class PhotoProcessCallback implements ImageUtils.BitmapCallback {
    final CameraSession camera;
    final Activity activity;
    final Uri uri;
    final boolean withBaseFrame;

    PhotoProcessCallback(CameraSession camera, Activity activity, Uri uri, boolean withBaseFrame) {
        this.camera = camera;
        this.activity = activity;
        this.uri = uri;
        this.withBaseFrame = withBaseFrame;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showToast(R.string.s_dialog_image_create_failed);
        } else {
            Logger.debug(AppNavigator.TAG, "origin imageload OK - h*w = "
                    + bitmap.getHeight() + "*" + bitmap.getWidth());
            // The bitmap is stored and the state manager notified before the editor starts, so the
            // session already holds it when the editor is launched.
            camera.setOriginBitmap(bitmap);
            CameraStateManager.getInstance().onOriginBitmapLoaded();
            AppNavigator.openPhotoProcessEditor(activity, uri, withBaseFrame);
        }
    }
}
