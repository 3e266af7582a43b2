/*
 * Only posts message 2 from a new thread to the activity's handler; the thread does no other work
 * itself.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Hands the course statistics screen back to its handler (message 2) to show the chapters after the study records' sync, which are read
 * from the local database.
 */
class SyncDataThread extends Thread {

    private final CoachClassScheduleActivity activity;

    SyncDataThread(CoachClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(2);
    }
}
