/*
 * Calls requestSubmit on a new thread once start() is called, keeping that work off the caller's
 * thread.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Sends the feedback off the main thread.
 */
class SubmitThread extends Thread {

    private final OptionAndSuggestionActivity activity;

    SubmitThread(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestSubmit();
    }
}
