/*
 * Worker thread whose run() is a single call to requestBind on the held ZKUserBindBooksActivity.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Binds the chosen book (ZKUserBindBooksActivity) off the main thread.
 */
class BindThread extends Thread {

    private final ZKUserBindBooksActivity activity;

    BindThread(ZKUserBindBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestBind();
    }
}
