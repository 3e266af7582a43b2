/*
 * Calls requestCourses on its own thread so the blocking load stays off the UI thread. It must be
 * started with start, not run.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Loads the courses of ZKUserChangeCourseActivity off the main thread.
 */
class LoadCoursesThread extends Thread {

    private final ZKUserChangeCourseActivity activity;

    LoadCoursesThread(ZKUserChangeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestCourses();
    }
}
