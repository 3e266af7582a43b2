/*
 * Worker thread whose run() is one call to requestCoachTypes on the held ShopChildActivity.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Loads the goods of ShopChildActivity's catalog off the main thread.
 */
class CoachTypesThread extends Thread {

    private final ShopChildActivity activity;

    CoachTypesThread(ShopChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestCoachTypes();
    }
}
