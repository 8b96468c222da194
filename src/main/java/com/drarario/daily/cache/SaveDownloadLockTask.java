/*
 * Background task that serializes a DownloadLock to config_download.ser. The name must stay equal
 * to ConfigStore's downloadConfigFile so that getDownloadLock reads what this writes.
 */
package com.drarario.daily.cache;

import com.drarario.daily.api.model.DownloadLock;
import com.drarario.daily.logic.task.BackgroundTask;
import com.drarario.daily.util.FileUtils;

import java.io.File;

class SaveDownloadLockTask extends BackgroundTask {

	final ConfigStore owner;
	final DownloadLock lock;

	SaveDownloadLockTask(ConfigStore owner, DownloadLock lock) {
		this.owner = owner;
		this.lock = lock;
	}

	@Override
	protected void doWork() {
		String downloadConfigFile = ConfigStore.cacheDir + File.separator + "config_download.ser";
		FileUtils.writeObject(downloadConfigFile, lock, false);
	}
}
