/*
 * Runnable that sends the activity to its main screen when run, so posting it delays that jump.
 */
package com.drarario.daily;

class SplashTimeoutTask implements Runnable {

    final FSplashActivity activity;

    // Timeout task
    SplashTimeoutTask(FSplashActivity activity) {
        this.activity = activity;
    }

    /*
     * Run task
     */
    @Override
    public void run() {
        activity.enterMain();
    }

}
