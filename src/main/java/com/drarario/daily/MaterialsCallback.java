/*
 * Receives the materials fetched for openLinkConfigByIds and opens the camera with them, the
 * stored configuration and base frame off; the Activity is held until the fetch completes.
 */
package com.drarario.daily;

import android.app.Activity;

import com.drarario.daily.api.model.Materials;
import com.drarario.daily.ui.MaterialFetcher;
import com.drarario.daily.ui.camera.Configuration;

final class MaterialsCallback implements MaterialFetcher.MaterialsFetchCallback {
    final Activity activity;
    final Configuration configuration;

    MaterialsCallback(Activity activity, Configuration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onMaterialsLoaded(Materials materials) {
        AppNavigator.openCameraWithMaterials(activity, materials, false, configuration);
    }

}
