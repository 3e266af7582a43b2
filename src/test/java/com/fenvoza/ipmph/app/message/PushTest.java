/*
 * Feeds JPush notification-open events straight into MyJPushMessageReceiver and checks which
 * screen the driver ends on. open builds the notification extras as a JSON string for class 5001,
 * changing only the push type. The cases must run in this order: first signed out, then signed in,
 * and finally after a handed-in paper result is placed in PointArea, which changes the choice
 * based on the class's status.
 */
package com.fenvoza.ipmph.app.message;

import android.os.Looper;

import cn.jpush.android.api.NotificationMessage;

import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.course.activity.DailyReportActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.jupsh.MyJPushMessageReceiver;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;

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

import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a push of the user's exam type: login without a token, the daily report for type "0", else the class by its status. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/message"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** The user taps the notification of a push of this type for the linchuang class 5001. */
    private void open(String type) {
        NotificationMessage message = new NotificationMessage();
        // The extras are a JSON object wrapping a "data" object. Only "type" differs between
        // calls, so every push names the same course, class and round.
        message.notificationExtras = "{\"data\":{\"examtype\":\"linchuang\",\"examtypename\":\"临床执业医师\",\"type\":\"" + type + "\","
                + "\"courseID\":\"107\",\"classID\":\"5001\",\"roundtimes\":\"1\",\"courseName\":\"临床执业考点精讲班\"}}";
        // Calling the receiver's callback directly skips push delivery; the receiver starts its
        // activities from the app context that AppDriver provides.
        new MyJPushMessageReceiver().onNotifyMessageOpened(AppDriver.app(), message);
        driver.run(Duration.ofSeconds(3));
    }

    @Test
    public void aPushOpensLoginTheDailyReportOrTheClassByItsStatus() {
        open("0");
        // With no signed-in user, the push opens the login screen whatever its type.
        assertTrue(driver.current() instanceof LoginActivity);

        SignIn.as(server, "zhangsan");
        open("0");
        DailyReportActivity report = (DailyReportActivity) driver.current();
        // The round from the push is passed on as the roundtimes extra and appears in the report
        // title.
        assertEquals("1", report.getIntent().getStringExtra("roundtimes"));
        assertTrue(texts(report).toString(), texts(report).contains("临床执业考点精讲班 第1轮每日一报"));

        // no paper handed in yet: the class's introduction
        open("1");
        PointCoachClassActivity intro = (PointCoachClassActivity) driver.current();
        assertEquals("0", intro.getIntent().getStringExtra("state"));
        // The push carries no feature text, so this value comes from what the app loads for class
        // 5001.
        assertEquals("每周精选高频考点，配套真题演练与考点微课。", intro.getIntent().getStringExtra("feature"));
        assertEquals("临床执业考点精讲班", intro.getIntent().getStringExtra("title"));

        // once a paper is handed in: the daily class
        PointArea.Result result = new PointArea.Result();
        result.paperID = "P5001";
        // Results are keyed by user and paper id joined with "|". A result for paper P5001 is what
        // sends the same push to the daily class.
        server.area(PointArea.class).results.put("zhangsan|P5001", result);
        open("1");
        EverydayActivity everyday = (EverydayActivity) driver.current();
        assertEquals("5001", everyday.getIntent().getStringExtra("classID"));
        // This screen gets the round under the key roundTimes, while the report got it as
        // roundtimes.
        assertEquals("1", everyday.getIntent().getStringExtra("roundTimes"));
        assertEquals("临床执业考点精讲班", everyday.getIntent().getStringExtra("title"));
    }
}
