/*
 * Background task that deletes config_using_setting.ser from the folder in ConfigStore.cacheDir,
 * the same file SaveSettingTask writes.
 */
package com.drarario.daily.cache;

import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class DeleteSettingTask extends BackgroundTask {

    final ConfigStore owner;

    DeleteSettingTask(ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    protected void doWork() {
        String file = ConfigStore.cacheDir + File.separator + "config_using_setting.ser";
        FileUtils.deleteFile(file);
    }
}
