/*
 * Calls requestBindPage on the held activity from run(), so the load leaves the caller's thread
 * only when the thread is started with start().
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Loads the books a card can bind (ZKUserBindBooksActivity) off the main thread.
 */
class BindPageThread extends Thread {

    private final ZKUserBindBooksActivity activity;

    BindPageThread(ZKUserBindBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestBindPage();
    }
}
