/*
 * Worker thread whose run() is a single call to requestChangeCourse on the held activity.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Changes the card's course (ZKUserChangeCourseActivity) off the main thread.
 */
class ChangeCourseThread extends Thread {

    private final ZKUserChangeCourseActivity activity;

    ChangeCourseThread(ZKUserChangeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestChangeCourse();
    }
}
