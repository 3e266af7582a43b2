/*
 * Drives the app under Robolectric as a person would: launches the launcher activity that the
 * manifest names, lets the app's own timers and the network answers run, and follows each
 * activity the app starts. Used by the start command (StartApp) and by the tests.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class AppDriver {
    /** Every activity started so far, in order. */
    public final List<Activity> screens = new ArrayList<>();
    /**
     * Kept in the same order as screens, so that closeAll can drive each activity's lifecycle.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Null means shoot writes nothing.
     */
    private final File shotDir;

    public AppDriver(File shotDir) {
        this.shotDir = shotDir;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants what a person allows when the app asks (the permission dialog's "allow"). */
    public static void allow(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** The launcher intent, as the home screen builds it from the manifest. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            // Needs an explicit component: an intent without one throws NullPointerException here,
            // which is why followStarted passes only intents that have one.
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the shot.
        Activity activity = controller.setup().get();
        controllers.add(controller);
        screens.add(activity);
        System.out.println("screen: " + activity.getClass().getName());
        shoot(activity);
        return activity;
    }

    /**
     * Runs the main looper for the given virtual time in small steps, letting real time pass for
     * the network, and starts each activity the app asks for.
     */
    public Activity run(Duration duration) {
        // For example, 2 seconds gives 20 steps. Anything under 200 ms still runs one step, so
        // some time always passes.
        long steps = Math.max(1, duration.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            // Real time for the network threads to answer before the looper runs their callbacks;
            // 20 steps take about 0.8 s of real time.
            sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked after every step, so that an activity started mid-run is created before more
            // time passes.
            followStarted();
        }
        return current();
    }

    /**
     * Runs until the predicate holds or the time runs out: virtual time as in run, and as much real
     * time, so that a slow answer of the network on a busy machine is still waited for.
     */
    public boolean runUntil(Duration limit, java.util.function.BooleanSupplier done) {
        long steps = Math.max(1, limit.toMillis() / 100);
        // The predicate is checked before each step. A 5 s limit allows 50 steps of 100 ms virtual
        // time and 120 ms of sleep each, about 6 s of real time.
        for (long i = 0; i < steps && !done.getAsBoolean(); i++) {
            run(Duration.ofMillis(100));
            sleep(80);
        }
        // Checked once more, because the last step may have made it true.
        return done.getAsBoolean();
    }

    public void followStarted() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Only activities of the app's own package are started; any other intent is logged and
            // skipped.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                start(next);
            } else {
                System.out.println("outside the app: " + next);
            }
        }
    }

    /** The newest activity that is not finishing, or the newest one. */
    public Activity current() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T find(Class<T> type) {
        // Searches newest first and also matches finishing or closed activities; null when no
        // activity of the type was started.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (type.isInstance(screens.get(i))) {
                return (T) screens.get(i);
            }
        }
        return null;
    }

    /** Closes every screen started so far, newest first, as leaving the app does (they leave the event buses). */
    public void closeAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            // The screens list is left as it is, so find and current still see activities closed
            // here.
            controllers.get(i).pause().stop().destroy();
        }
        controllers.clear();
    }

    /** Writes a PNG of the activity's window to the shot folder (none when it is null). */
    public void shoot(Activity activity) {
        if (shotDir == null) {
            return;
        }
        // Runs pending layout and posted work first, so the drawing shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Uses 720x1280 when the window has not been laid out, and measures and lays out the view
        // at that size.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shotDir.mkdirs();
        // Named by start order, so the third activity started, say a LoginActivity, gives
        // 03-LoginActivity.png. A later shot of the same activity overwrites it, and one missing
        // from screens gets 00.
        File file = new File(shotDir, String.format("%02d-%s.png", screens.indexOf(activity) + 1, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("  png: " + file);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which the catch would otherwise clear.
            Thread.currentThread().interrupt();
        }
    }
}
