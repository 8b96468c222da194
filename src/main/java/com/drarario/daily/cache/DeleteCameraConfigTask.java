/*
 * Background task that deletes the camera config file. Its file name literal must match
 * ConfigStore's cameraConfigFile, or deletion misses the file getCameraConfig reads.
 */
package com.drarario.daily.cache;

import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class DeleteCameraConfigTask extends BackgroundTask {

    final ConfigStore owner;

    DeleteCameraConfigTask(ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    protected void doWork() {
        String cameraConfigFile = ConfigStore.cacheDir + File.separator + "config_using_camera_config.ser";
        FileUtils.deleteFile(cameraConfigFile);
    }
}
