/*
 * Background task that deletes the extra options file. Its file name literal must match
 * ConfigStore's extraOptionsFile, or deletion misses the file getExtraOption reads.
 */
package com.drarario.daily.cache;

import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class DeleteExtraOptionTask extends BackgroundTask {

    final ConfigStore owner;

    DeleteExtraOptionTask(ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    protected void doWork() {
        String extraOptionsFile = ConfigStore.cacheDir + File.separator + "config_using_extra_options.ser";
        FileUtils.deleteFile(extraOptionsFile);
    }
}
