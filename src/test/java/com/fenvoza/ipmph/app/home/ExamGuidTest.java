package com.fenvoza.ipmph.app.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.module.examination.activity.ExamGuidActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.widget.TitleBar;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.BackendStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J15 home shortcut "报考指南": the exam guide page of the user's exam type. */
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
        BackendStore store = server.store();
        BackendStore.User user = store.findUser("lisi");
        Config.setValue(AppDriver.app(), "token", store.issueSession(user).token);
        UserInfo info = new Gson().fromJson(new Gson().toJson(user), UserInfo.class);
        Config.setValue(AppDriver.app(), "userinfo", new Gson().toJson(info));
        IpmphApp.getInstance().setUser(info);
        ExamGuidActivity screen = (ExamGuidActivity) driver.start(new Intent(AppDriver.app(), ExamGuidActivity.class));
        driver.run(Duration.ofSeconds(1));
        TitleBar bar = screen.findViewById(R.id.title_bar);
        assertEquals("报考指南", ((TextView) bar.getChildAt(1)).getText().toString());
        WebView web = screen.findViewById(R.id.examGuidWb);
        assertEquals("http://exam.example/hushi/bkzn/", shadowOf(web).getLastLoadedUrl());
    }
}
