/*
 * Background task that writes the given Setting through FileUtils.writeObject to
 * config_using_setting.ser in ConfigStore.cacheDir, the file DeleteSettingTask removes.
 */
package com.drarario.daily.cache;

import com.drarario.daily.logic.setting.Setting;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveSettingTask extends BackgroundTask {

    final ConfigStore owner;
    /**
     * Held by reference, so its state when doWork runs is what gets written.
     */
    final Setting value;

    SaveSettingTask(ConfigStore owner, Setting value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    protected void doWork() {
        String file = ConfigStore.cacheDir + File.separator + "config_using_setting.ser";
        FileUtils.writeObject(file, value, false);
    }
}
