/*
 * Calls requestDetail on its own thread so the blocking work stays off the UI thread. It must be
 * started with start, not run.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Loads ShopDetailActivity's goods and its courses off the main thread.
 */
class DetailThread extends Thread {

    private final ShopDetailActivity activity;

    DetailThread(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestDetail();
    }
}
