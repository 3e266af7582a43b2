/*
 * Robolectric tests that host the school, shop and personal tab fragments one at a time in
 * TabHost, each against a BackendStandIn started for that test alone. Each test signs a user in,
 * then hosts a new fragment through host(), which lets the driver run so the fragment's requests
 * are answered. It then reads the results from the views, the started intents, toasts and dialogs,
 * and the server's own records. nextStarted consumes the app's queue of started intents, so
 * successive calls see successive screens.
 */
package com.fenvoza.ipmph.app.school;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.LearningRateActivity;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.module.main.fragment.PersonalFragment;
import com.fenvoza.ipmph.app.module.main.fragment.SchoolFragment;
import com.fenvoza.ipmph.app.module.main.fragment.ShopFragment;
import com.fenvoza.ipmph.app.module.main.ui.activity.ActivateCodeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassActActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.MyCardActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewSettingActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.PwdModifyActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ReLearnListActivity;
import com.fenvoza.ipmph.app.module.point.ui.ExamPointsActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduBookListActivity;
import com.fenvoza.ipmph.app.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school, shop and personal tabs against the stand-in's school area. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/school"));
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer re-enable clicks for the next test (it is static)
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs the store user in the way LoginActivity does: token and user JSON in Config. */
    private void login(String userName) {
        // The callback fills the user info's customer service phone and QQ from the server's
        // store, so the service line and the dial intent can be checked against the same data.
        SignIn.as(server, userName, info -> {
            info.setCustomerServiceTel(server.store().customerServiceTel);
            info.setQQ(server.store().customerServiceQQ);
        });
    }

    private TabHost host(Fragment tab) {
        // The static field must be set before the activity is built, because initViews reads it
        // during setup(); it also outlives the test, so every call sets it again.
        TabHost.next = tab;
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        // Gives the fragment's network requests time to be answered and bound before any view is
        // read.
        driver.run(Duration.ofSeconds(3));
        return host;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Class<?> nextStarted() {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // screens in order; null means nothing further was started.
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Needs an explicit component; ClassNotFoundException becomes an AssertionError so
            // callers need no throws clause and the test still fails with the cause.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void personalTabShowsTheUserAndTheBalance() {
        login("zhangsan");
        // perTitle is only a handle into the fragment; getRootView gives the whole window, so
        // views outside that title can be found.
        View tab = host(new PersonalFragment()).findViewById(R.id.perTitle).getRootView();
        assertEquals("用户名：zhangsan", text(tab, R.id.fmUserName));
        assertEquals("客服电话:400-610-8800", text(tab, R.id.serviceTv));
        assertEquals("￥20.00", text(tab, R.id.balance));
    }

    @Test
    public void personalEntriesOpenTheirScreens() {
        login("zhangsan");
        View root = host(new PersonalFragment()).getWindow().getDecorView();
        // Parallel arrays: entry i must open screens[i], so both need the same length and order.
        int[] ids = {R.id.pwdModify, R.id.codeTv, R.id.reLearn_bt, R.id.oserderTv, R.id.protocalTv, R.id.cardTv, R.id.fmSetting};
        Class<?>[] screens = {PwdModifyActivity.class, ActivateCodeActivity.class, ReLearnListActivity.class,
                OrderListActivity.class, ProtocolListActivity.class, MyCardActivity.class, NewSettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            assertEquals(screens[i], nextStarted());
            // Idling after each click lets the click debouncer re-enable clicks, otherwise the
            // next entry's click would be dropped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        root.findViewById(R.id.serviceTv).performClick();
        // The service line starts an implicit dial intent with no component, so it is read
        // directly rather than through nextStarted, whose classOf needs a component.
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-610-8800"), dial.getData());
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() {
        login("zhangsan");
        TabHost host = host(new PersonalFragment());
        host.findViewById(R.id.exitTv).performClick();
        // The exit entry only opens a confirmation dialog; logout happens when its OK button is
        // pressed, leaving an empty token, starting login and finishing the host.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_settings_quit_ok).performClick();
        assertEquals("", Config.getValue(AppDriver.app(), "token"));
        assertEquals(LoginActivity.class, nextStarted());
        assertTrue(host.isFinishing());
    }

    @Test
    public void balanceFollowsTheServersAccount() {
        login("zhangsan");
        // Changed on the server before hosting, so the fragment loads the new value; 7 is shown
        // with a yen sign and two decimals as 7.00.
        server.area(stub.backend.ShopArea.class).wallet("zhangsan").balance = "7";
        TabHost host = host(new PersonalFragment());
        assertEquals("￥7.00", text(host.getWindow().getDecorView(), R.id.balance));
    }

    @Test
    public void schoolTabShowsCoursesAndLastRecord() {
        login("zhangsan");
        View root = host(new SchoolFragment()).getWindow().getDecorView();
        assertEquals("内科学精讲", text(root, R.id.tv_home_top_last_title));
        assertEquals("慢性阻塞性肺疾病", text(root, R.id.tv_home_top_last_content));
        RecyclerView courses = root.findViewById(R.id.lv_home);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llMyCourse).getVisibility());
    }

    @Test
    public void schoolShortcutsOpenTheirScreens() {
        login("zhangsan");
        View root = host(new SchoolFragment()).getWindow().getDecorView();
        int[] ids = {R.id.icClassService, R.id.icTeach, R.id.icDoubts, R.id.icMyPaper, R.id.icErrorPaper, R.id.icMyPlan};
        Class<?>[] screens = {ClassActActivity.class, TeachEduBookListActivity.class, DoubtsActivity.class,
                MyPaperActivity.class, MyWrongQuestionActivity.class, LearningRateActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            assertEquals(screens[i], nextStarted());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen icPoint opens is only checked after the driver has run, and with this user's
        // data it is the exam points list.
        root.findViewById(R.id.icPoint).performClick();
        driver.run(Duration.ofSeconds(2));
        assertTrue(driver.current() instanceof ExamPointsActivity);
    }

    @Test
    public void oneExamPointCourseOpensItsCatalogAndNoneGivesANotice() {
        login("zhaoliu");
        // Set on the signed-in user before hosting; this user has a single exam point course, so
        // the tap goes straight to its catalog with that course's id as the courseId extra.
        IpmphApp.getInstance().getUser_2().setExamType("linchuang");
        host(new SchoolFragment()).findViewById(R.id.icPoint).performClick();
        driver.run(Duration.ofSeconds(2));
        assertEquals("301", driver.find(CourseCatalogActivity.class).getIntent().getStringExtra("courseId"));

        // Signing in another user and hosting a new fragment replaces both the session and
        // TabHost.next; this user has no such course, so only a toast appears.
        login("lisi");
        host(new SchoolFragment()).findViewById(R.id.icPoint).performClick();
        driver.run(Duration.ofSeconds(2));
        assertEquals("暂无考点精编课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopTabListsTheRecommendedCourses() {
        login("zhangsan");
        View root = host(new ShopFragment()).getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.ac_module_select_course_center_rv);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
