/*
 * Background task that serializes a Config to the camera config file. The name must stay equal to
 * ConfigStore's cameraConfigFile so that getCameraConfig reads what this writes.
 */
package com.drarario.daily.cache;

import com.drarario.daily.config.Config;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveCameraConfigTask extends BackgroundTask {

    final ConfigStore owner;
    final Config config;

    SaveCameraConfigTask(ConfigStore owner, Config config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    protected void doWork() {
        String cameraConfigFile = ConfigStore.cacheDir + File.separator + "config_using_camera_config.ser";
        FileUtils.writeObject(cameraConfigFile, config, false);
    }
}
