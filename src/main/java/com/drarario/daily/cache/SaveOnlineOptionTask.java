/*
 * Background task that writes the given Option through FileUtils.writeObject to
 * config_using_online_option.ser in ConfigStore.cacheDir.
 */
package com.drarario.daily.cache;

import com.drarario.daily.api.model.Option;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveOnlineOptionTask extends BackgroundTask {

    final ConfigStore owner;
    /**
     * Held by reference, so its state when doWork runs is what gets written.
     */
    final Option value;

    SaveOnlineOptionTask(ConfigStore owner, Option value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    protected void doWork() {
        String file = ConfigStore.cacheDir + File.separator + "config_using_online_option.ser";
        FileUtils.writeObject(file, value, false);
    }
}
