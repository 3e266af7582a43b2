/*
 * Runnable that opens LoginActivity from the given activity and then finishes that activity.
 */
package com.fenvoza.ipmph.app;

import android.app.Activity;
import android.content.Intent;

import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;

/**
 * Splash's delayed step: goes on to the login screen and closes the splash.
 */
public class SplashTask implements Runnable {

    private final Activity splash;

    public SplashTask(Activity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, LoginActivity.class));
        // Finishing after startActivity takes the splash off the back stack, so Back on the login
        // screen does not return to it.
        splash.finish();
    }
}
