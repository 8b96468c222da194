/*
 * Clears FSMain's resumeFlag when run, but only while the main screen is still alive.
 */
package com.drarario.daily;

class ResumeFlagResetRunnable implements Runnable {
    final FSMain main;

    ResumeFlagResetRunnable(FSMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        if (main.isAlive) {
            main.resumeFlag = false;
        }
    }
}
