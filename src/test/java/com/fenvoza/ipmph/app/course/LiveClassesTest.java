/*
 * Drives the live-class flow through the app under Robolectric. It signs zhangsan in, taps the
 * live shortcut on the main screen and checks the forecast tab's paging and room links, then the
 * replays tab opening the free-listen screen. setUp builds a new BackendStandIn, AppDriver and
 * Taps for each test, in that order, because Taps wraps the driver. tearDown first drains the main
 * looper, so tasks posted by the last tap run while the screens and the server still exist, and
 * only then closes the screens and stops the server.
 */
package com.fenvoza.ipmph.app.course;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.course.activity.LiveActivity;
import com.fenvoza.ipmph.app.module.course.activity.LiveWebActivity;
import com.fenvoza.ipmph.app.module.course.fragment.LiveForecastFragment;
import com.fenvoza.ipmph.app.module.course.fragment.LiveListFragment;
import com.fenvoza.ipmph.app.module.freelisten.ui.FdbFreeListenActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static com.fenvoza.ipmph.app.Screens.openMain;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.course.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live classes and forecasts; a replay opens the free-listen screen. A class of its own: the app's
 * RequestUtils keeps the first test's context, whose stored token the live login reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassesTest {
    private BackendStandIn server;
    private AppDriver driver;
    private Taps taps;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        // Each test class passes AppDriver its own folder under target/screens.
        driver = new AppDriver(new File("target/screens/live"));
        taps = new Taps(driver);
    }

    @After
    public void tearDown() {
        // Idling before closeAll runs any callbacks still queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }


    /**
     * Scans the fragments now attached to the activity's manager and returns the first one of the
     * given type. It throws an AssertionError naming the type instead of returning null, so a
     * missing tab fails with a clear message rather than a NullPointerException at getView.
     */
    private static <T extends Fragment> T fragment(LiveActivity live, Class<T> type) {
        for (Fragment fragment : live.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void liveForecastsPageAndOpenTheirRoomAndReplaysOpenTheFreeListenScreen() throws Exception {
        // The empty customiser leaves zhangsan's user info as the server holds it.
        NewMainActivity main = openMain(driver, server, "zhangsan", info -> { });
        taps.click(main.findViewById(R.id.liveClass));
        LiveActivity live = taps.opened(LiveActivity.class);
        assertEquals("临床考点精讲（第1讲）", text(live.getWindow().getDecorView(), R.id.tvName));
        // the forecast lists each page less its first entry (shown in the header); nearing the end of the list loads the next page
        RecyclerView forecast = fragment(live, LiveForecastFragment.class).getView().findViewById(R.id.recyclerView);
        // Reaching row 3 puts the list near its end; the following run gives the next page's
        // request time to be answered.
        row(forecast, 3);
        driver.run(Duration.ofSeconds(2));
        // 3 + 3 is two pages of three listed forecasts; the adapter holds one item beyond those
        // rows, so it is subtracted before comparing.
        assertEquals(3 + 3, forecast.getAdapter().getItemCount() - 1);
        // an open room: logged in, the room's page; a room not open yet offers the shop
        taps.click(row(forecast, 0).findViewById(R.id.tvWatch));
        // The room link carries the signed-in user's name and the room id of the first listed
        // forecast.
        assertEquals("http://study.example/live/enter?userName=zhangsan&roomid=room2", taps.opened(LiveWebActivity.class).getIntent().getStringExtra("link"));
        taps.click(row(forecast, 1).findViewById(R.id.tvWatch));
        // the left button, "去购买"
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_settings_quit_cancel).performClick();
        // Choosing to buy returns to the main screen with its bottom navigation switched to the
        // shop tab.
        assertEquals(R.id.nav_shop, ((BottomNavigationView) main.findViewById(R.id.navView)).getSelectedItemId());

        // the replays tab: a free replay opens in the free-listen screen with its videos
        ((ViewPager) live.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The replays tab loads its list only after the pager switches to it, so the driver runs
        // before the list is read.
        driver.run(Duration.ofSeconds(2));
        RecyclerView replays = fragment(live, LiveListFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(3, replays.getAdapter().getItemCount());
        taps.click(row(replays, 0).findViewById(R.id.tvWatch));
        FdbFreeListenActivity replay = taps.opened(FdbFreeListenActivity.class);
        // The "from" extra tells the free-listen screen that it was opened from the live classes.
        assertEquals("liveClass", replay.getIntent().getStringExtra("from"));
        assertEquals("内科学直播回顾", text(replay.getWindow().getDecorView(), R.id.another_main_head_center));
        assertEquals(3, ((RecyclerView) replay.findViewById(R.id.module_ac_free_listen_rv)).getAdapter().getItemCount());
        // and its handout
        assertEquals(1, ((RecyclerView) replay.findViewById(R.id.course_play_jy_rv)).getAdapter().getItemCount() - 2);
        // This toast would mean the replay's trial unit could not be found.
        assertFalse(ShadowToast.showedToast("试听单元不存在"));
    }
}
