/*
 * Runs on the Timer's own thread, so it only posts message 1 and leaves the redraw to the
 * activity's handler.
 */
package com.fenvoza.ipmph.app.ui.activity;

import java.util.TimerTask;

/**
 * The download list's timer: asks its handler to redraw the queue (message 1).
 */
class RefreshTask extends TimerTask {

    private final DownloadingListActivity activity;

    RefreshTask(DownloadingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
