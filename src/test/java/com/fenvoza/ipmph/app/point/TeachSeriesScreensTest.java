/*
 * Checks the point micro-course player under Robolectric against a BackendStandIn, signed in in
 * setUp. The player starts on one lesson of point E2, and the test switches to the other lesson in
 * its list. It then reads the server's PointArea to see that a play position was recorded for the
 * lesson being left.
 */
package com.fenvoza.ipmph.app.point;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.teachseries.ui.MicrocoursePlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.PointArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Teaching materials and the point micro-course player against the stand-in's point area. */
@RunWith(RobolectricTestRunner.class)
public class TeachSeriesScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/point"));
        SignIn.as(server, "zhangsan");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void microCoursePlaysTheAskedVideoAndReportsItsPositionWhenSwitching() {
        MicrocoursePlayActivity screen = (MicrocoursePlayActivity) driver.start(new Intent(AppDriver.app(), MicrocoursePlayActivity.class)
                .putExtra("pointId", "E2").putExtra("microcourseId", "W2b").putExtra("classId", "5001")
                .putExtra("courseId", "107").putExtra("isEdu", "0").putExtra("title", "高血压诊断"));
        driver.run(Duration.ofSeconds(3));
        ListView videos = screen.findViewById(R.id.ac_microcourse_play_list_lv);
        // Point E2 has two lessons, and the name shown first is that of the started lesson, W2b.
        assertEquals(2, videos.getAdapter().getCount());
        assertEquals("高血压诊断例题", ((TextView) screen.findViewById(R.id.ac_microcourse_play_name_tv)).getText().toString());
        // Goes through the list's item-click path with no view. Position 0 is the other lesson,
        // which is why the shown name changes.
        videos.performItemClick(null, 0, 0);
        driver.run(Duration.ofSeconds(3));
        assertEquals("高血压诊断精讲", ((TextView) screen.findViewById(R.id.ac_microcourse_play_name_tv)).getText().toString());
        // Positions are keyed "user|pointId|microcourseId", so this entry holds the position of
        // W2b, the lesson that was switched away from.
        assertTrue(server.area(PointArea.class).positions.containsKey("zhangsan|E2|W2b"));
    }
}
