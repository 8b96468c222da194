/*
 * Background task that serializes a User to the user file. The name must stay equal to
 * ConfigStore's userFile so that getUser reads what this writes.
 */
package com.drarario.daily.cache;

import com.drarario.daily.api.model.User;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveUserTask extends BackgroundTask {

    final ConfigStore owner;
    final User user;

    SaveUserTask(ConfigStore owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    protected void doWork() {
        String userFile = ConfigStore.cacheDir + File.separator + "config_using_user.ser";
        FileUtils.writeObject(userFile, user, false);
    }
}
