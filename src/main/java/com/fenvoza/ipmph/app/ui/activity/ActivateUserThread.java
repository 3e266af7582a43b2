/*
 * Thread whose run() only calls requestActivate on the held activity, so the request runs on a
 * worker only when start() is used.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Sends the completed profile (ZKUserPerfectInformationActivity) off the main thread.
 */
class ActivateUserThread extends Thread {

    private final ZKUserPerfectInformationActivity activity;

    ActivateUserThread(ZKUserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestActivate();
    }
}
