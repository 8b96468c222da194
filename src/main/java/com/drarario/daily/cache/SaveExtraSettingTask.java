/*
 * Background task that writes the given ExtraSetting through FileUtils.writeObject to
 * config_using_extra_setting.ser in ConfigStore.cacheDir, the file DeleteExtraSettingTask removes.
 */
package com.drarario.daily.cache;

import com.drarario.daily.receiver.settings.ExtraSetting;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveExtraSettingTask extends BackgroundTask {

    final ConfigStore owner;
    /**
     * Held by reference, so its state when doWork runs is what gets written.
     */
    final ExtraSetting value;

    SaveExtraSettingTask(ConfigStore owner, ExtraSetting value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    protected void doWork() {
        String file = ConfigStore.cacheDir + File.separator + "config_using_extra_setting.ser";
        FileUtils.writeObject(file, value, false);
    }
}
