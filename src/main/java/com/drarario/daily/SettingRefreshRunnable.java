/*
 * Refreshes FSMain's content, reached through the owning listener's main field, when the handler
 * runs it.
 */
package com.drarario.daily;

class SettingRefreshRunnable implements Runnable {

    final SexSettingListener owner;

    SettingRefreshRunnable(SexSettingListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.main.refreshContent();
    }
}
