/*
 * Continues openLinkConfig after the link's image loads: the bitmap becomes the CameraSession
 * origin bitmap and the ids are then resolved through AppNavigator.openLinkConfigByIds. A null
 * bitmap is stored as well and the flow still continues.
 */
package com.drarario.daily;

import android.app.Activity;
import android.graphics.Bitmap;

import com.drarario.daily.logic.camera.CameraSession;
import com.drarario.daily.ui.FSLinkConfig;
import com.drarario.daily.ui.camera.Configuration;
import com.drarario.daily.util.image.ImageUtils;

final class LinkConfigCallback implements ImageUtils.BitmapCallback {
    final Activity activity;
    final FSLinkConfig config;
    final Configuration configuration;

    LinkConfigCallback(Activity activity, FSLinkConfig config, Configuration configuration) {
        this.activity = activity;
        this.config = config;
        this.configuration = configuration;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        CameraSession.getInstance().setOriginBitmap(bitmap);
        AppNavigator.openLinkConfigByIds(activity, config, configuration);
    }
}
