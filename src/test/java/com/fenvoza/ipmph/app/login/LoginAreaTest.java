package com.fenvoza.ipmph.app.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.BackendStore;

/** What the sign-in tests share: the stand-in, the driver and the steps a person takes on these screens. */
abstract class LoginAreaTest {
    /**
     * These are package-private so subclasses can inspect the store and drive the app directly.
     */
    BackendStandIn server;
    BackendStore store;
    AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        store = server.store();
        driver = new AppDriver(null);
        // Pre-grants the runtime permissions the screens ask for, so no permission prompt
        // interrupts a flow.
        AppDriver.allow(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs the store user in the way LoginActivity leaves it: session token and user JSON in Config. */
    BackendStore.Session login(String userName) {
        BackendStore.User user = store.findUser(userName);
        // The callback fills the user info SignIn stores: hasMobile is "N" when the store user has
        // no mobile, and examTypeName stays null when the user's exam type is not found in the
        // store.
        BackendStore.Session session = SignIn.as(server, userName, info -> {
            info.setHasMobile(user.mobile == null ? "N" : "Y");
            BackendStore.ExamType examType = store.findExamType(user.examType);
            info.setExamTypeName(examType == null ? null : examType.name);
        });
        // The refresh token is stored separately under its own Config key.
        Config.setValue(AppDriver.app(), "refreshToken", session.refreshToken);
        return session;
    }

    Activity open(Class<? extends Activity> screen) {
        return driver.start(new Intent(AppDriver.app(), screen));
    }

    void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // A fixed 300 ms run lets the work posted by the click, and short delays, execute before
        // the next step.
        driver.run(Duration.ofMillis(300));
    }

    /** Passes the captcha dialog that the code button opens. */
    void passCaptcha() {
        // Relies on the captcha being the most recently shown dialog; the "确定" button is found by
        // its label.
        Dialog captcha = ShadowDialog.getLatestDialog();
        find(captcha.getWindow().getDecorView(), "确定").performClick();
    }

    /** The SMS code the stand-in sent to the phone, as the person reads it from the message. */
    /** The code the stand-in last sent to the phone, null before the first. */
    BackendStore.SmsCode sentCode(String phone) {
        // Reads under the store's monitor, so the lookup does not interleave with code holding the
        // same lock.
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    String smsCode(String phone) {
        // Throws a NullPointerException if no code has been sent to this phone yet.
        return sentCode(phone).code;
    }

    /** Runs the app until a screen of the given type is the current one. */
    <T extends Activity> T until(Class<T> screen) {
        // The condition is checked while the app runs for up to ten seconds, and it is checked
        // again afterwards so a timeout yields null instead of a wrong cast.
        driver.runUntil(Duration.ofSeconds(10), () -> screen.isInstance(driver.current()));
        return screen.isInstance(driver.current()) ? screen.cast(driver.current()) : null;
    }

    /**
     * Same depth-first search as AccountTest.findText, but it matches only Buttons.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
