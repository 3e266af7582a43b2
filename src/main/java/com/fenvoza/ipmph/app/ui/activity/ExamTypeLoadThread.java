/*
 * Calls requestExamTypes on its own thread so the blocking load stays off the UI thread. It must
 * be started with start, not run.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Loads the feedback form's exam and error types off the main thread.
 */
class ExamTypeLoadThread extends Thread {

    private final OptionAndSuggestionActivity activity;

    ExamTypeLoadThread(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestExamTypes();
    }
}
