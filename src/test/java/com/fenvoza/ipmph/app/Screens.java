/*
 * Test helpers that drive the app as a signed-in user and read screens the way a person sees them.
 * openMain chains SignIn, the privacy setting and starting the main screen. The readers walk view
 * trees, lay out list rows at a phone size, report the next started screen, and page through the
 * shop list until a card appears.
 */
package com.fenvoza.ipmph.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/** The main screen a signed-in user opens, and reading the screens as a person sees them: texts, list rows, the screen started next. */
public final class Screens {
    private Screens() {
    }

    /** The user signed in (adjust: what the login answer adds), past the privacy notice; the main screen open. */
    public static NewMainActivity openMain(AppDriver driver, BackendStandIn server, String userName, Consumer<UserInfo> adjust) throws Exception {
        SignIn.as(server, userName, adjust);
        // Writing the installed version code as text under isSignPrivacy is what takes the main
        // screen past the notice.
        int version = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode;
        Config.setValue(AppDriver.app(), "isSignPrivacy", "" + version);
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        // Three seconds of driver time let the main screen's start-up work run before the screen
        // is returned.
        driver.run(Duration.ofSeconds(3));
        return main;
    }

    /** Every text shown under the view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // TextView subclasses, such as buttons and edit fields, add their text too.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row view at the adapter position, scrolled to and laid out on a phone screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The list is measured and laid out at exactly 1080 by 1920 so the row at the position
        // gets bound. A position that still has no view holder makes the return line throw
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The class name of the screen the activity started last, "" for none. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? "" : next.getComponent().getClassName();
    }

    /** The shop tab's card that shows the name, scrolled into view. */
    public static View shopCard(AppDriver driver, NewMainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.ac_module_select_course_center_rv);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Each scroll is followed by 100 ms of main-looper time so the newly visible row is
            // bound before its holder is looked up.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && texts(holder.itemView).contains(name)) {
                return holder.itemView;
            }
            int count = list.getAdapter().getItemCount();
            // If items arrive within five seconds, position steps back so the loop's increment
            // revisits it and carries on into the new rows. With 10 items, no match at 9 and 10
            // more loaded, the loop checks 9 again and then goes on through 10 to 19.
            if (position == count - 1) {
                // the end of a person's scroll loads the next page
                list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                if (driver.runUntil(Duration.ofSeconds(5), () -> list.getAdapter().getItemCount() > count)) {
                    position--;
                }
            }
        }
        // Reached after a pass in which no more pages arrived and no row showed the name.
        throw new AssertionError("no card " + name);
    }
}
