/*
 * Background task that deletes the user file. Its file name literal must match ConfigStore's
 * userFile, or deletion misses the file getUser reads.
 */
package com.drarario.daily.cache;

import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class DeleteUserTask extends BackgroundTask {

    final ConfigStore owner;

    DeleteUserTask(ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    protected void doWork() {
        String userFile = ConfigStore.cacheDir + File.separator + "config_using_user.ser";
        FileUtils.deleteFile(userFile);
    }
}
