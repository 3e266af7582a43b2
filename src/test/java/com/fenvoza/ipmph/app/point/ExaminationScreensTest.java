/*
 * Drives the exam guide and exam syllabus screens under Robolectric against a BackendStandIn that
 * is started fresh for each test and stopped after it. Each test signs a user in, starts the
 * screen through AppDriver and lets it run for a few seconds. It then checks the title bar text,
 * the catalog row count or the latest toast. Which guide or syllabus appears depends on the
 * signed-in user, so the user name each test picks decides the expected data.
 */
package com.fenvoza.ipmph.app.point;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationGuideActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** Exam guide and exam syllabus / class attachment against the stand-in's point area. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationScreensTest {
    /**
     * Started in setUp and stopped in tearDown, so no server state carries from one test to the
     * next.
     */
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        // The directory handed to AppDriver is the same one the other point-area tests use.
        driver = new AppDriver(new File("target/screens/point"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs the store user in the way LoginActivity does: token and user JSON in Config. */
    private void login(String userName) {
        SignIn.as(server, userName);
    }

    private static String title(TitleBar bar) {
        // Reads the title as the TitleBar's second child, so every title check depends on the
        // title TextView staying at index 1 in that widget.
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    @Test
    public void guideShowsTheUsersExamTypeAndSwitchesEntries() {
        login("zhangsan");
        ExaminationGuideActivity screen = (ExaminationGuideActivity) driver.start(new Intent(AppDriver.app(), ExaminationGuideActivity.class));
        driver.run(Duration.ofSeconds(3));
        assertEquals("考试介绍", title(screen.findViewById(R.id.title_bar)));
        RecyclerView catalog = screen.findViewById(R.id.module_ac_examinatioan_guide_catalog_rv);
        // The signed-in user's exam type has exactly two guide entries.
        assertEquals(2, catalog.getAdapter().getItemCount());
        // Calls the activity's click handler directly instead of touching a row. Index 1 is the
        // second entry, and the title bar is then expected to show that entry's name.
        screen.onItemClickListener(1);
        assertEquals("复习方法", title(screen.findViewById(R.id.title_bar)));
    }

    @Test
    public void examTypeWithoutGuideShowsTheServersMessage() {
        // This user's exam type has no guide, so the screen shows the server's message as a toast
        // instead of a catalog.
        login("lisi");
        driver.start(new Intent(AppDriver.app(), ExaminationGuideActivity.class));
        driver.run(Duration.ofSeconds(3));
        assertEquals("暂无备考指南", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syllabusListsItsChapters() {
        login("zhangsan");
        ExaminationSyllabusActivity screen = (ExaminationSyllabusActivity) driver.start(new Intent(AppDriver.app(), ExaminationSyllabusActivity.class));
        driver.run(Duration.ofSeconds(3));
        assertEquals("基础医学综合", title(screen.findViewById(R.id.title_bar)));
        RecyclerView catalog = screen.findViewById(R.id.module_ac_examination_syllabus_catalog_rv);
        assertEquals(2, catalog.getAdapter().getItemCount());
    }

    @Test
    public void attachmentModeShowsTheAttachmentWithoutCatalog() {
        login("zhangsan");
        // Passing an attachment ID together with the activity, class and org extras puts the
        // syllabus screen in attachment mode. The title then comes from the attachment, and the
        // catalog toggle icon is hidden.
        ExaminationSyllabusActivity screen = (ExaminationSyllabusActivity) driver.start(new Intent(AppDriver.app(), ExaminationSyllabusActivity.class)
                .putExtra("attachmentID", "AT1").putExtra("activityId", "AC1").putExtra("classId", "9001").putExtra("orgFlag", "0"));
        driver.run(Duration.ofSeconds(3));
        assertEquals("第一次课讲义", title(screen.findViewById(R.id.title_bar)));
        assertEquals(View.GONE, screen.findViewById(R.id.module_ac_examination_syllabus_show_catalog_iv).getVisibility());
    }
}
