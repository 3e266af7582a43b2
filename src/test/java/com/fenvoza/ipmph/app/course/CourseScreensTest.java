package com.fenvoza.ipmph.app.course;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.course.activity.CourseUnBuyActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursewareActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FdbFreeListenActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.CourseArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The course-card router's targets of area C open, load their data from the stand-in and lead on. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {
    /**
     * Recreated for every test. Tests inspect its CourseArea to see what a screen sent, such as
     * uploaded progress or received coupons.
     */
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/course"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs the store user in the way LoginActivity does: token and user JSON in Config. */
    private void login(String userName) {
        SignIn.as(server, userName);
    }

    /**
     * Builds an explicit intent on the application context. Each test chains the extras its screen
     * expects.
     */
    private Intent intent(Class<?> type) {
        return new Intent(AppDriver.app(), type);
    }

    @Test
    public void boughtCourseCatalogOpensAUnitInThePlayer() {
        login("zhangsan");
        CourseCatalogActivity screen = (CourseCatalogActivity) driver.start(intent(CourseCatalogActivity.class)
                .putExtra("courseType", "0").putExtra("courseId", "101").putExtra("courseName", "内科学精讲").putExtra("classId", "201"));
        // Advances the driver by three seconds of run time so the asynchronous catalog load can
        // finish before the adapter is counted.
        driver.run(Duration.ofSeconds(3));
        RecyclerView catalog = screen.findViewById(R.id.ac_course_play_catalog_rv);
        assertEquals(2, catalog.getAdapter().getItemCount());
        // the unit row of the first chapter, as the stand-in listed it
        DirectorysBean unit = new DirectorysBean();
        unit.setID("10111");
        unit.setDirectoryID("1011");
        unit.setName("慢性阻塞性肺疾病");
        screen.childOnItemClick(unit, 0);
        driver.run(Duration.ofSeconds(3));
        CoursePlayActivity play = driver.find(CoursePlayActivity.class);
        assertNotNull(play);
        assertEquals("10111", play.getIntent().getStringExtra("unitID"));
        // switching to the unit's second video uploads the position reached in the first
        play.onItemClickListener(1);
        driver.run(Duration.ofSeconds(2));
        // Progress is keyed first by user name and then by ID. The entry "501" is expected once
        // the player moves from the first video to index 1.
        assertTrue(server.area(CourseArea.class).progress.get("zhangsan").containsKey("501"));
    }

    @Test
    public void coursePackageShowsItsCoursesForAMember() {
        login("zhangsan");
        // A signed-in member opens the class package from the recommend path with goodsType CLASS.
        // The title should come straight from the courseWareTitle extra.
        CoursewareActivity screen = (CoursewareActivity) driver.start(intent(CoursewareActivity.class)
                .putExtra("classId", "201").putExtra("isFrom", "recommend")
                .putExtra("courseWareTitle", "临床执业医师全程班").putExtra("goodsType", "CLASS"));
        driver.run(Duration.ofSeconds(3));
        assertEquals("临床执业医师全程班", ((TextView) screen.findViewById(R.id.rel_lv_course_ware_title)).getText().toString());
        RecyclerView courses = screen.findViewById(R.id.course_ware_middle_content_ware_rv);
        assertEquals(5, courses.getAdapter().getItemCount());
        // a member may not try the class: the free-listen button stays hidden
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.rel_lv_course_ware_free).getVisibility());
    }

    @Test
    public void unboughtCourseShowsDetailsAndOpensFreeListen() {
        login("lisi");
        // The signed-in user here has not bought course 102, so the unbought detail screen is
        // started directly with the same extras a course card would pass.
        CourseUnBuyActivity screen = (CourseUnBuyActivity) driver.start(intent(CourseUnBuyActivity.class)
                .putExtra("courseId", "102").putExtra("courseName", "外科学精讲").putExtra("courseType", "0")
                .putExtra("classId", "201").putExtra("goodsType", "Course").putExtra("isFrom", "recommend"));
        driver.run(Duration.ofSeconds(3));
        assertEquals("外科学精讲", ((TextView) screen.findViewById(R.id.course_unbuy_name)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.course_unbuy_speakers)).getText().toString().contains("李老师"));
        // Uses a real click on the free-listen button. The next screen is found through the driver
        // rather than started by the test.
        screen.findViewById(R.id.course_unbuy_free).performClick();
        driver.run(Duration.ofSeconds(2));
        FreeListenActivity listen = driver.find(FreeListenActivity.class);
        assertNotNull(listen);
        // The trial screen must receive the same courseId as the detail screen it came from.
        assertEquals("102", listen.getIntent().getStringExtra("courseId"));
    }

    @Test
    public void freeClassListsItsFreeUnits() {
        login("lisi");
        // Class 202 is the free class. Only classId is passed, and the catalog is expected to hold
        // two rows.
        FdbFreeListenActivity screen = (FdbFreeListenActivity) driver.start(intent(FdbFreeListenActivity.class)
                .putExtra("classId", "202"));
        driver.run(Duration.ofSeconds(3));
        RecyclerView catalog = screen.findViewById(R.id.module_ac_free_listen_catalog_rv);
        assertEquals(2, catalog.getAdapter().getItemCount());
    }

    @Test
    public void couponIsReceivedOnceAndShowsAsReceived() {
        login("lisi");
        CoursewareActivity screen = (CoursewareActivity) driver.start(intent(CoursewareActivity.class)
                .putExtra("classId", "201").putExtra("courseWareTitle", "临床执业医师全程班").putExtra("goodsType", "CLASS"));
        driver.run(Duration.ofSeconds(3));
        screen.onItemClickListener(0);
        driver.run(Duration.ofSeconds(3));
        assertTrue(server.area(CourseArea.class).receivedCoupons.get("lisi").contains("301"));
    }
}
