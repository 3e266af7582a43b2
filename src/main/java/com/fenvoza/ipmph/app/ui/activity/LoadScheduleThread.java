/*
 * Only posts message 1 to the activity's handler from a worker thread. All the showing work then
 * runs on the handler's thread.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Hands the course statistics screen back to its handler (message 1) to show the statistics and chapters, which are read
 * from the local database.
 */
class LoadScheduleThread extends Thread {

    private final CoachClassScheduleActivity activity;

    LoadScheduleThread(CoachClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
