/*
 * Runs the application's background initialization by calling initInBackground on the held
 * application when the task's doWork executes.
 */
package com.drarario.daily;

import com.drarario.daily.logic.task.BackgroundTask;

class AppInitTask extends BackgroundTask {

    final FSApplication application;

    AppInitTask(FSApplication application) {
        this.application = application;
    }

    @Override
    protected void doWork() {
        application.initInBackground();
    }
}
