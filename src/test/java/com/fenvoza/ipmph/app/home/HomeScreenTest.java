/*
 * Robolectric tests of the main screen against a BackendStandIn: home feed, privacy notice,
 * shortcuts, tab switching, pushes and shop-card routing. Each test calls login, which signs in
 * with exam type linchuang and either marks the privacy notice signed for the installed version
 * code or leaves it blank so the notice appears. Tests open NewMainActivity through AppDriver or a
 * Robolectric controller and run a few seconds so requests finish. They then check views, started
 * intents, dialogs, Config values and HomeArea records. Shop tests switch tabs with bus event 106
 * and read the intent each card tap starts.
 */
package com.fenvoza.ipmph.app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.NotificationMessage;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.bean.JumpToSchoolEvent;
import com.fenvoza.ipmph.app.bean.JumpToShopEvent;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.jupsh.MyJPushMessageReceiver;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.question.ui.PracticeCourseTabActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.HomeArea;

import static com.fenvoza.ipmph.app.Screens.shopCard;
import static com.fenvoza.ipmph.app.Screens.started;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home feed, privacy consent, the course-card router, home shortcuts and the main screen's tab switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private BackendStandIn server;
    private AppDriver driver;
    private String token;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/home"));
    }

    @After
    public void tearDown() {
        driver.closeAll();
        server.stop();
    }

    /** Logs the store user in as LoginActivity leaves it: token and user JSON in Config. */
    private void login(String userName, boolean privacySigned) throws Exception {
        // The customiser sets the exam-type fields on the user's info, which gives the home title
        // 临床执业医师 and the news link lczyys; the token field keeps the token SignIn returns.
        token = SignIn.as(server, userName, info -> {
            info.setExamType("linchuang");
            info.setExamTypeName("临床执业医师");
            info.setNewsLink("lczyys");
        }).token;
        // A signed notice is stored as the installed version code; an empty value matches no
        // version, so the main screen shows the privacy notice.
        int version = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode;
        Config.setValue(AppDriver.app(), "isSignPrivacy", privacySigned ? "" + version : "");
    }

    private NewMainActivity openMain() {
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        driver.run(Duration.ofSeconds(3));
        return main;
    }

    @Test
    public void homeFeedShowsTheStandInsDataAndPullToRefreshReloads() throws Exception {
        login("zhangsan", true);
        NewMainActivity main = openMain();
        View home = main.findViewById(R.id.lv_home);
        // The title is the exam type name set in login.
        assertEquals("临床执业医师", ((TextView) main.findViewById(R.id.tv_home_title)).getText().toString());
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("2027年临床执业医师考试报名时间公布"));
        assertTrue(shown.contains("每日一练：心血管系统"));
        assertTrue(shown.contains("要点速递：呼吸系统疾病"));
        // A news title from a different exam type is left out of the feed.
        assertFalse(shown.contains("护士执业资格考试成绩查询"));
        assertEquals("2", ((TextView) main.findViewById(R.id.msgCount)).getText().toString());

        // Added under the user's link lczyys after the first load, so seeing it listed shows that
        // the refresh fetched the feed again.
        HomeArea.News added = new HomeArea.News();
        added.newsLink = "lczyys";
        added.block = "jyfx";
        added.title = "备考经验：如何安排最后一个月";
        added.artUrl = "lczyys/jyfx/3002.shtml";
        server.area(HomeArea.class).news.add(added);
        ((SmartRefreshLayout) main.findViewById(R.id.module_fm_home_refreshLayout)).autoRefresh();
        driver.run(Duration.ofSeconds(3));
        assertTrue(texts(main.findViewById(R.id.lv_home)).contains("备考经验：如何安排最后一个月"));
    }

    @Test
    public void agreeingToTheUpdatedPrivacyNoticeSignsIt() throws Exception {
        login("zhangsan", false);
        openMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("隐私政策更新"));
        dialog.findViewById(R.id.tv_commom_dialog_submit).performClick();
        driver.run(Duration.ofSeconds(2));
        assertEquals(java.util.Collections.singletonList("zhangsan"), server.area(HomeArea.class).signedPrivacy);
        int version = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode;
        assertEquals("" + version, Config.getValue(AppDriver.app(), "isSignPrivacy"));
        assertEquals("Y", Config.getValue(AppDriver.app(), Constant.NOT_SCAN_PRIVACY));
    }

    @Test
    public void decliningTheFirstPrivacyNoticeClearsTheToken() throws Exception {
        // With no updates on record, the notice shown is the first-time one.
        server.area(HomeArea.class).privacyUpdates.clear();
        login("zhangsan", false);
        openMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("隐私政策"));
        dialog.findViewById(R.id.tv_commom_dialog_cancel).performClick();
        assertEquals("", Config.getValue(AppDriver.app(), "token"));
        assertEquals("N", Config.getValue(AppDriver.app(), Constant.NOT_SCAN_PRIVACY));
        assertTrue(server.area(HomeArea.class).signedPrivacy.isEmpty());
    }

    @Test
    public void eachHomeShortcutOpensItsScreen() throws Exception {
        login("zhangsan", true);
        NewMainActivity main = openMain();
        // Drops any intent started while the main screen opened, so started(main) returns the one
        // each click starts.
        shadowOf(main).getNextStartedActivity();
        // Read by the same index as screens, so ids[i] must open screens[i] and the two arrays
        // must keep the same length and order.
        int[] ids = {R.id.downloadProfile, R.id.bookActivation, R.id.iv_home_msg, R.id.lin_home_title, R.id.llExamGuid,
                R.id.llExamination, R.id.liveClass, R.id.newGifts, R.id.llFreeListen};
        String[] screens = {"DataDownLoadActivity", "BookActivateActivity", "NoticeListActivity", "NewExamTypeActivity",
                "ExamGuidActivity", "AdvisoryListActivity", "LiveActivity", "MyCardActivity", "FdbFreeListenActivity"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            String opened = started(main);
            // Compares the simple class name, the part after the last dot.
            assertEquals(screens[i], opened.substring(opened.lastIndexOf('.') + 1));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Granting the camera permission first lets the scan icon start the capture screen
        // directly.
        AppDriver.allow("android.permission.CAMERA");
        main.findViewById(R.id.iv_home_scan).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("com.fenvoza.qrcode.common.zxing.CaptureActivity", started(main));
    }

    @Test
    public void theExamTypeScreenOpenedFromTheHomeTitleClosesOnItsIcon() throws Exception {
        login("zhangsan", true);
        NewMainActivity main = openMain();
        main.findViewById(R.id.lin_home_title).performClick();
        driver.run(Duration.ofSeconds(1));
        Activity types = driver.find(NewExamTypeActivity.class);
        View close = types.findViewById(R.id.examTypeClose);
        // When opened from the home title, the exam type screen shows its close icon.
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(types.isFinishing());
    }

    @Test
    public void busEventsSwitchTheBottomTab() throws Exception {
        login("zhangsan", true);
        NewMainActivity main = openMain();
        BottomNavigationView nav = main.findViewById(R.id.navView);
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
        // Otto event 107 selects the school tab and 106 the shop tab, each after a short run; the
        // EventBus posts below switch the tab with no run before the check.
        OttoBus.getInstance().myPost(new MessageEvent(107, ""));
        driver.run(Duration.ofMillis(500));
        assertEquals(R.id.nav_school, nav.getSelectedItemId());
        OttoBus.getInstance().myPost(new MessageEvent(106, ""));
        driver.run(Duration.ofMillis(500));
        assertEquals(R.id.nav_shop, nav.getSelectedItemId());
        EventBus.getDefault().post(new JumpToSchoolEvent());
        assertEquals(R.id.nav_school, nav.getSelectedItemId());
        EventBus.getDefault().post(new JumpToShopEvent());
        assertEquals(R.id.nav_shop, nav.getSelectedItemId());
    }

    @Test
    public void anOrganisationUserStartsOnTheSchoolTab() throws Exception {
        login("zhaoliu", true);
        NewMainActivity main = openMain();
        assertEquals(R.id.nav_school, ((BottomNavigationView) main.findViewById(R.id.navView)).getSelectedItemId());
        // The fragment at index 0 is hidden and the one at index 1 is shown.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertFalse(main.getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    @Test
    public void theMainScreenKeepsOneCopyOfEachTabWhenRecreated() throws Exception {
        login("zhangsan", true);
        // Built with a controller rather than driver.start so the test can recreate the activity.
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(AppDriver.app(), NewMainActivity.class)).setup();
        driver.run(Duration.ofSeconds(3));
        controller.recreate();
        driver.run(Duration.ofSeconds(3));
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        // After recreating there are still four tab fragments rather than a second set, and
        // exactly one is visible.
        assertEquals(4, tabs.size());
        assertEquals(1, tabs.stream().filter(tab -> !tab.isHidden()).count());
        BottomNavigationView nav = controller.get().findViewById(R.id.navView);
        // Selecting each tab in turn checks that switching still works on the restored fragments.
        for (int tab : new int[]{R.id.nav_school, R.id.nav_shop, R.id.nav_personal, R.id.nav_home}) {
            nav.setSelectedItemId(tab);
            driver.run(Duration.ofSeconds(1));
        }
        // The test created this activity through its own controller, so it ends the lifecycle
        // here.
        controller.pause().stop().destroy();
    }

    @Test
    public void aPushForAnotherExamTypeSwitchesItAndOpensTheClass() throws Exception {
        login("zhangsan", true);
        NewMainActivity main = openMain();
        pushOfAnotherExamType();
        // The push restarts NewMainActivity, which then asks whether to switch exam type.
        assertEquals(NewMainActivity.class.getName(), started(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否切换考试类型？"));
        dialog.findViewById(R.id.tv_settings_quit_cancel).performClick();
        driver.run(Duration.ofSeconds(3));
        assertEquals("kouqiang", server.store().findUser("zhangsan").examType);
        assertEquals("考点辅导", driver.find(PointCoachClassActivity.class).getIntent().getStringExtra("title"));
    }

    /** The user taps the notification of a push for the kouqiang exam type. */
    private static void pushOfAnotherExamType() {
        // The extras carry the new exam type, type "1", and the course, class and name the app
        // opens; the receiver is called as JPush calls it when a notification is tapped.
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"data\":{\"examtype\":\"kouqiang\",\"examtypename\":\"口腔执业医师\",\"type\":\"1\","
                + "\"courseID\":\"107\",\"classID\":\"5001\",\"courseName\":\"考点辅导\"}}";
        new MyJPushMessageReceiver().onNotifyMessageOpened(AppDriver.app(), message);
    }

    @Test
    public void aPushForAnotherExamTypeOpenedWithoutTheHomeScreenStillAsksToSwitch() throws Exception {
        login("zhangsan", true);
        pushOfAnotherExamType();
        driver.run(Duration.ofSeconds(3));
        // No main screen was open, yet the push ends with NewMainActivity on top, showing the
        // switch question.
        assertTrue(driver.current() instanceof NewMainActivity);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否切换考试类型？"));
    }

    @Test
    public void aSecondPushAsksOnTheRecreatedMainScreenNotOnTheClosedOne() throws Exception {
        login("zhangsan", true);
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(AppDriver.app(), NewMainActivity.class)).setup();
        driver.run(Duration.ofSeconds(3));
        pushOfAnotherExamType();
        // The dialog raised on the first main screen, before it is recreated.
        Dialog onTheClosedScreen = ShadowDialog.getLatestDialog();
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pushOfAnotherExamType();
        // The second push raises a new dialog rather than reusing the one tied to the destroyed
        // screen.
        assertFalse(onTheClosedScreen == ShadowDialog.getLatestDialog());
    }

    private Intent tap(NewMainActivity main, String name, int view) {
        // Clicks the given view on the named shop card and returns the intent that click started,
        // or null if it started none.
        shopCard(driver, main, name).findViewById(view).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Removes everything up to the last dot, so ".module.main.ui.activity.NewMainActivity"
        // gives "NewMainActivity"; a null intent gives "", which tests use to show that nothing
        // opened.
        return intent == null ? "" : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private NewMainActivity openShop(String userName) throws Exception {
        login(userName, true);
        NewMainActivity main = openMain();
        // Event 106 switches to the shop tab; the intent left over from opening is then dropped so
        // tap reads only its own.
        OttoBus.getInstance().myPost(new MessageEvent(106, ""));
        driver.run(Duration.ofSeconds(2));
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    @Test
    public void ownedCoursesOpenTheScreenOfTheirType() throws Exception {
        NewMainActivity main = openShop("zhangsan");
        // Pairs of card name and expected screen; the card name is the assertion message, so a
        // failure names the card.
        String[][] routes = {{"内科学精讲", "CourseCatalogActivity"}, {"外科学精讲", "CourseCatalogActivity"},
                {"考点精编", "CourseCatalogActivity"}, {"历年真题卷", "MyPaperActivity"},
                {"考试大纲", "ExaminationSyllabusActivity"}, {"临床冲刺直播课", "CoursewareActivity"}};
        for (String[] route : routes) {
            assertEquals(route[0], route[1], screen(tap(main, route[0], R.id.rel_lv_home_child_recommend_course)));
        }
        // Practice and point coaching open through the driver, so they are checked as the current
        // or found screen rather than as an intent.
        shopCard(driver, main, "随机练习").findViewById(R.id.rel_lv_home_child_recommend_course).performClick();
        driver.run(Duration.ofSeconds(2));
        assertTrue(driver.current() instanceof PracticeCourseTabActivity);
        shopCard(driver, main, "考点辅导").findViewById(R.id.rel_lv_home_child_recommend_course).performClick();
        driver.run(Duration.ofSeconds(2));
        // An owned point-coaching course opens with hasPriv "1".
        assertEquals("1", driver.find(PointCoachClassActivity.class).getIntent().getStringExtra("hasPriv"));

        BottomNavigationView nav = main.findViewById(R.id.navView);
        // The class card switches the main screen to the school tab instead of opening a screen.
        shopCard(driver, main, "临床执业医师全程班").findViewById(R.id.rel_lv_home_child_recommend_course).performClick();
        driver.run(Duration.ofMillis(500));
        assertEquals(R.id.nav_school, nav.getSelectedItemId());
    }

    @Test
    public void coursesNotOwnedOpenTheirPurchasePages() throws Exception {
        NewMainActivity main = openShop("lisi");
        assertEquals("PracticeUnbuyActivity", screen(tap(main, "历年真题卷", R.id.rel_lv_home_child_recommend_course)));
        assertEquals("ExaminationGuideActivity", screen(tap(main, "考试指南", R.id.rel_lv_home_child_recommend_course)));
        Intent course = tap(main, "内科学精讲", R.id.rel_lv_home_child_recommend_course);
        assertEquals("CourseUnBuyActivity", screen(course));
        // Both open CourseUnBuyActivity, but a normal course gets an empty pointCoachFlag and the
        // daily practice card gets PointCoach.
        assertEquals("", course.getStringExtra("pointCoachFlag"));
        Intent daily = tap(main, "每日一练", R.id.rel_lv_home_child_recommend_course);
        assertEquals("CourseUnBuyActivity", screen(daily));
        assertEquals("PointCoach", daily.getStringExtra("pointCoachFlag"));
        // The class card opens the class page rather than a purchase page.
        assertEquals("CoursewareActivity", screen(tap(main, "临床执业医师全程班", R.id.rel_lv_home_child_recommend_course)));
    }

    @Test
    public void trialAndBuyButtonsOpenFreeListeningAndTheOrder() throws Exception {
        NewMainActivity main = openShop("lisi");
        Intent free = tap(main, "内科学精讲", R.id.tv_lv_home_child_recommend_course_free);
        assertEquals("FreeListenActivity", screen(free));
        // Free listening gets the course and class ids; the live course's trial passes class 202.
        assertEquals("101", free.getStringExtra("courseId"));
        assertEquals("201", free.getStringExtra("classId"));
        assertEquals("202", tap(main, "临床冲刺直播课", R.id.tv_lv_home_child_recommend_course_free).getStringExtra("classId"));
        Intent order = tap(main, "内科学精讲", R.id.tv_lv_home_child_recommend_course_buy);
        assertEquals("OrderDetailActivity", screen(order));
        // Buying a course opens its order with goods type Course.
        assertEquals("Course", order.getStringExtra("goodsType"));
        // The buy button of 每日一练 starts no screen.
        assertEquals("", screen(tap(main, "每日一练", R.id.tv_lv_home_child_recommend_course_buy)));
    }
}
