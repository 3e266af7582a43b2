/*
 * Exercises screens reached from the personal and school tabs under Robolectric: password change,
 * the make-up class list and the transcript upload. The BackendStandIn is restarted for each test.
 * Each test signs in, opens a screen through open, acts on it, and checks either the server's user
 * store and SchoolArea or the latest toast. The server's data sets the expectations, such as the
 * user's stored password before a change and the number of make-up orders.
 */
package com.fenvoza.ipmph.app.school;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.main.ui.activity.PwdModifyActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ReLearnListActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.UploadPicActivity;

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
import stub.backend.SchoolArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens the personal and school tabs open: password change, make-up classes, questions. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/school"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String userName) {
        SignIn.as(server, userName);
    }

    private Activity open(Class<? extends Activity> screen, Intent extras) {
        // setClass points the caller's intent at the screen and keeps any extras already on it.
        // The driver then runs for three seconds so the screen has started before the test acts.
        Activity activity = driver.start(extras.setClass(AppDriver.app(), screen));
        driver.run(Duration.ofSeconds(3));
        return activity;
    }

    private static int rows(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        // For 5 adapter rows this returns 3 data rows.
        return view.getAdapter().getItemCount() - 2; // LRecyclerView adds its header and footer rows
    }

    private void changePassword(Activity screen, String first, String second) {
        ((EditText) screen.findViewById(R.id.password)).setText(first);
        ((EditText) screen.findViewById(R.id.confirmPwd)).setText(second);
        screen.findViewById(R.id.comfirmTv).performClick();
        // Running the driver after the click lets the screen's response and toast happen before
        // the assertions.
        driver.run(Duration.ofSeconds(3));
    }

    @Test
    public void passwordChangeReachesTheServer() {
        login("zhangsan");
        Activity screen = open(PwdModifyActivity.class, new Intent());
        changePassword(screen, "new456", "new456");
        // A matching pair changes the stored password, shows the success toast and closes the
        // screen.
        assertEquals("new456", server.store().findUser("zhangsan").password);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordsThatDifferAreNotSent() {
        login("zhangsan");
        Activity screen = open(PwdModifyActivity.class, new Intent());
        changePassword(screen, "new456", "new457");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // A differing pair is rejected on the screen with a toast, and the stored password keeps
        // its old value.
        assertEquals("abc123", server.store().findUser("zhangsan").password);
    }

    @Test
    public void makeUpClassesListTheUsersOrders() {
        login("zhangsan");
        Activity screen = open(ReLearnListActivity.class, new Intent());
        assertEquals(3, rows(screen, R.id.reClassList));
    }

    @Test
    public void transcriptUploadPutsTheApplicationUnderReview() {
        login("zhangsan");
        UploadPicActivity screen = (UploadPicActivity) open(UploadPicActivity.class,
                new Intent().putExtra("orderId", "9001").putExtra("classId", "401"));
        // The picture data is set directly on the screen instead of going through a picker.
        screen.setPicInfo("aGVsbG8=");
        screen.findViewById(R.id.picSubmit).performClick();
        driver.run(Duration.ofSeconds(3));
        // Pictures are keyed "classId/orderId", here 401/9001.
        assertEquals("aGVsbG8=", server.area(SchoolArea.class).pictures.get("401/9001"));
        // A second screen for the same class and order submits again. This time it gets the
        // already-applied toast.
        UploadPicActivity again = (UploadPicActivity) open(UploadPicActivity.class,
                new Intent().putExtra("orderId", "9001").putExtra("classId", "401"));
        again.setPicInfo("aGVsbG8=");
        again.findViewById(R.id.picSubmit).performClick();
        driver.run(Duration.ofSeconds(3));
        assertEquals("该班级已提交申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadWithoutPictureAsksForIt() {
        login("zhangsan");
        Activity screen = open(UploadPicActivity.class, new Intent().putExtra("orderId", "9001").putExtra("classId", "401"));
        // No driver run follows the click, so the toast asking for the transcript must come from
        // the screen's own check, before any request.
        screen.findViewById(R.id.picSubmit).performClick();
        assertEquals("请上传成绩单", ShadowToast.getTextOfLatestToast());
    }

}
