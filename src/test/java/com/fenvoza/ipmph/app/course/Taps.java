/*
 * Wraps AppDriver so that a test taps a view and then asks for the screen that tap opened. click
 * records how many screens existed before the tap, and opened waits until the current screen has
 * the requested type and sits at or after that index. This keeps a screen of the same type left
 * over from an earlier tap from being taken for the new one, so click has to come before each
 * opened.
 */
package com.fenvoza.ipmph.app.course;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import start.AppDriver;

import static org.robolectric.Shadows.shadowOf;

/** Taps on the course screens as a person does, and the screens they lead to. */
final class Taps {
    private final AppDriver driver;
    /**
     * The index that the next opened call measures against; it is rewritten by every click.
     */
    private int screensBeforeClick;

    Taps(AppDriver driver) {
        this.driver = driver;
    }

    void click(View view) {
        screensBeforeClick = driver.screens.size();
        view.performClick();
        // Idling runs the click's posted work before the driver advances time for network answers.
        shadowOf(Looper.getMainLooper()).idle();
        driver.run(Duration.ofSeconds(2));
    }

    /** The screen of the type that the last click opened (waits for it: the stand-in answers first), or the newest one. */
    <T extends Activity> T opened(Class<T> type) {
        // Waits up to fifteen seconds for a screen of the type that is newer than the click.
        driver.runUntil(Duration.ofSeconds(15), () -> type.isInstance(driver.current()) && driver.screens.indexOf(driver.current()) >= screensBeforeClick);
        // The extra second lets the new screen load its content before the test reads it.
        driver.run(Duration.ofSeconds(1));
        return driver.find(type);
    }

    static String text(View root, int id) {
        // Throws a ClassCastException if the id does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
