package com.fenvoza.ipmph.app.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Taps on the course screens as a person does, and the screens and rows they lead to. */
final class Taps {
    private final AppDriver driver;
    private int screensBeforeClick;

    Taps(AppDriver driver) {
        this.driver = driver;
    }

    /** Signs the user in (privacy terms accepted) and opens the main screen on its first tab. */
    NewMainActivity main(BackendStandIn server, String user) throws Exception {
        SignIn.as(server, user);
        int version = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode;
        Config.setValue(AppDriver.app(), "isSignPrivacy", "" + version);
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        driver.run(Duration.ofSeconds(3));
        return main;
    }

    void click(View view) {
        screensBeforeClick = driver.screens.size();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        driver.run(Duration.ofSeconds(2));
    }

    /** The screen of the type that the last click opened (waits for it: the stand-in answers first), or the newest one. */
    <T extends Activity> T opened(Class<T> type) {
        driver.runUntil(Duration.ofSeconds(15), () -> type.isInstance(driver.current()) && driver.screens.indexOf(driver.current()) >= screensBeforeClick);
        driver.run(Duration.ofSeconds(1));
        return driver.find(type);
    }

    /** The row at the position, scrolled to and laid out on a phone-sized screen. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
