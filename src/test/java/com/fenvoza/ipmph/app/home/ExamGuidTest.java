/*
 * Signs lisi in and starts the exam-guide screen directly, then checks its title and the guide
 * page its WebView requested for lisi's exam type. Each test gets a new BackendStandIn and
 * AppDriver; tearDown only stops the server.
 */
package com.fenvoza.ipmph.app.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.examination.activity.ExamGuidActivity;
import com.fenvoza.ipmph.app.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home shortcut "报考指南": the exam guide page of the user's exam type. */
@RunWith(RobolectricTestRunner.class)
public class ExamGuidTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/home"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void examGuideLoadsTheGuidePageOfTheUsersExamType() {
        // lisi's stored exam type is what selects the guide page the screen loads.
        SignIn.as(server, "lisi");
        // The screen is started straight from an Intent rather than through the home shortcut.
        ExamGuidActivity screen = (ExamGuidActivity) driver.start(new Intent(AppDriver.app(), ExamGuidActivity.class));
        driver.run(Duration.ofSeconds(1));
        TitleBar bar = screen.findViewById(R.id.title_bar);
        // The title bar's second child holds the title text.
        assertEquals("报考指南", ((TextView) bar.getChildAt(1)).getText().toString());
        WebView web = screen.findViewById(R.id.examGuidWb);
        // The shadow records the last URL requested, which stands in for the page rendering.
        assertEquals("http://exam.example/hushi/bkzn/", shadowOf(web).getLastLoadedUrl());
    }
}
