/*
 * Calls requestSuggestions on a new thread once start() is called, keeping that work off the
 * caller's thread.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Loads my feedback off the main thread.
 */
class SuggestionListThread extends Thread {

    private final OptionAndSuggestionActivity activity;

    SuggestionListThread(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestSuggestions();
    }
}
