/*
 * Holds what the class-service screen tests share: a fresh server and driver for every test,
 * reached by subclasses through main and click. setUp must run before main, because main signs in
 * against server and starts activities through driver. tearDown first drains the main looper, then
 * closes every screen, and only then stops the server.
 */
package com.fenvoza.ipmph.app.service;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.BackendStore;

import static org.robolectric.Shadows.shadowOf;

/** What the class-service screen tests share: the stand-in, the driver, the main screen on a tab and clicks. */
abstract class ServiceScreens {
    BackendStandIn server;
    AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/service"));
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer re-enable clicks for the next test (it is static)
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** Signs in as LoginActivity leaves it (privacy agreed) and opens the main screen on the given tab. */
    NewMainActivity main(String userName, int tab) throws Exception {
        // The refresh token from the sign-in is written into Config, so the app starts as that
        // user without passing through a login screen.
        BackendStore.Session session = SignIn.as(server, userName, info -> info.setNewsLink("lczyys")); // the home feed's news column
        Config.setValue(AppDriver.app(), "refreshToken", session.refreshToken);
        // Storing the installed versionCode under isSignPrivacy records the agreement for this
        // exact build, which is the state the doc comment describes.
        int version = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode;
        Config.setValue(AppDriver.app(), "isSignPrivacy", "" + version);
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        // Two seconds let the main screen's startup loading finish before the tab is switched. The
        // half second afterwards lets the chosen tab load.
        driver.run(Duration.ofSeconds(2));
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(tab);
        driver.run(Duration.ofMillis(500));
        return main;
    }

    void click(View view) {
        // performClick runs the listener at once. The three-second run and the looper idle then
        // let a started activity, a dialog or a network reply settle before the caller inspects
        // the screen.
        view.performClick();
        driver.run(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so an interrupted test thread stays marked after the
            // wait is cut short.
            Thread.currentThread().interrupt();
        }
    }
}
