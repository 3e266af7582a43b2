/*
 * Calls requestCheck on a new thread once start() is called, keeping that work off the caller's
 * thread.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Checks my feedback off the main thread.
 */
class SuggestionCheckThread extends Thread {

    private final OptionAndSuggestionActivity activity;

    SuggestionCheckThread(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestCheck();
    }
}
