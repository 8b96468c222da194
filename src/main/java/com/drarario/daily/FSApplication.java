/*
 * At process start, stores the application context in AppContext before anything else, sets up the
 * request queue and hands an AppInitTask to TaskExecutor.
 */
package com.drarario.daily;

import android.app.Application;

import com.drarario.daily.api.request.RequestQueueManager;
import com.drarario.daily.logic.task.TaskExecutor;

public class FSApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppContext.setContext(getApplicationContext());
		RequestQueueManager.initQueue(this);
		TaskExecutor.execute(new AppInitTask(this));
	}

	/**
	 * Runs on the background thread of TaskExecutor
	 */
	void initInBackground() {
		OptionManager.getInstance().fetchOption(null);
	}
}
