/*
 * Background task that writes the given MarkSettingManager.Setting through FileUtils.writeObject
 * to config_using_mark_setting.ser in ConfigStore.cacheDir.
 */
package com.drarario.daily.cache;

import com.drarario.daily.MarkSettingManager;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveMarkSettingTask extends BackgroundTask {

    final ConfigStore owner;
    /**
     * Held by reference, so its state when doWork runs is what gets written.
     */
    final MarkSettingManager.Setting value;

    SaveMarkSettingTask(ConfigStore owner, MarkSettingManager.Setting value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    protected void doWork() {
        String file = ConfigStore.cacheDir + File.separator + "config_using_mark_setting.ser";
        FileUtils.writeObject(file, value, false);
    }
}
