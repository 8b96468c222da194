/*
 * Background task that serializes an ExtraOption to the extra options file. The name must stay
 * equal to ConfigStore's extraOptionsFile so that getExtraOption reads what this writes back.
 */
package com.drarario.daily.cache;

import com.drarario.daily.api.model.ExtraOption;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveExtraOptionTask extends BackgroundTask {

    final ConfigStore owner;
    final ExtraOption option;

    SaveExtraOptionTask(ConfigStore owner, ExtraOption option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    protected void doWork() {
        String extraOptionsFile = ConfigStore.cacheDir + File.separator + "config_using_extra_options.ser";
        FileUtils.writeObject(extraOptionsFile, option, false);
    }
}
