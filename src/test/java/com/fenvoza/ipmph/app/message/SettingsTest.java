/*
 * Opens the settings screen from the personal tab and goes through its switches, its about dialog
 * and its two agreement pages. The download and push switches are checked against both the local
 * config and the backend user's record. The push switch sends the JPush registration id set before
 * the screen opens, and tearDown clears that id again. tap leaves a second between taps so that
 * each change can finish before the next one starts.
 */
package com.fenvoza.ipmph.app.message;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewSettingActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.PrivacyActivity;
import com.fenvoza.ipmph.app.utils.Config;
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
import stub.backend.BackendStore;

import static com.fenvoza.ipmph.app.Screens.openMain;
import static com.fenvoza.ipmph.app.Screens.text;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen from the personal tab and the user agreement and privacy policy it opens.
 * One test: RequestUtils keeps the first context it was given and reads the token for the push
 * registration through it, which a later test's fresh application would not share.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/message"));
    }

    @After
    public void tearDown() {
        // The registration id is static JCore state and would otherwise outlast this test's
        // application.
        JCoreInterface.setRegistrationID("");
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    private NewSettingActivity openSettings() throws Exception {
        // Only the news link is set; the exam type stays as the backend record has it.
        NewMainActivity main = openMain(driver, server, "zhangsan", info -> info.setNewsLink("lczyys"));
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_personal);
        driver.run(Duration.ofSeconds(1));
        main.findViewById(R.id.fmSetting).performClick();
        driver.run(Duration.ofSeconds(1));
        return driver.find(NewSettingActivity.class);
    }

    /** Taps the view, then lets time pass as a person does between taps. */
    private void tap(NewSettingActivity settings, int id) {
        settings.findViewById(id).performClick();
        driver.run(Duration.ofSeconds(1));
    }

    @Test
    public void switchesAreStoredThePushSwitchTellsTheServerAndTheAgreementsLoad() throws Exception {
        JCoreInterface.setRegistrationID("rid-zhangsan");
        NewSettingActivity settings = openSettings();
        // The expected version is read from the package info at run time, so it follows whatever
        // build is under test.
        String versionName = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionName;
        assertEquals(versionName, text(settings, R.id.currentVersion));
        // The free-space figure depends on the device, so only its unit suffix is fixed.
        assertTrue(text(settings, R.id.available).endsWith("M"));

        // downloads over the mobile network: on until switched off
        tap(settings, R.id.ivPushSwitch);
        // The first tap turns mobile-network downloads off, stored as N under download_use2g; the
        // second tap turns them back on as Y.
        assertEquals("N", Config.getValue(settings, "download_use2g"));
        tap(settings, R.id.ivPushSwitch);
        assertEquals("Y", Config.getValue(settings, "download_use2g"));

        // push: stopped and resumed, the server told each time
        BackendStore.User user = server.store().findUser("zhangsan");
        tap(settings, R.id.ivPushSwitch2);
        assertTrue(JPushInterface.isPushStopped(settings));
        // The status reaches the server asynchronously, so the test polls for up to 20 seconds of
        // run time instead of asserting at once.
        assertTrue(driver.runUntil(Duration.ofSeconds(20), () -> "N".equals(user.jpushStatus)));
        // The id sent is the registration id set at the start of the test.
        assertEquals("rid-zhangsan", user.jpushId);
        tap(settings, R.id.ivPushSwitch2);
        assertFalse(JPushInterface.isPushStopped(settings));
        assertTrue(driver.runUntil(Duration.ofSeconds(20), () -> "Y".equals(user.jpushStatus)));

        // without the system's permission the switch asks for it
        shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Clicked directly instead of through tap, because the toast and the started intent are
        // checked immediately.
        settings.findViewById(R.id.ivPushSwitch2).performClick();
        assertEquals("请打开允许通知按钮", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        assertFalse(JPushInterface.isPushStopped(settings));

        // about, the user agreement and the privacy policy
        tap(settings, R.id.aboutUs);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(texts(about.getWindow().getDecorView()).get(0).startsWith("星辰课堂是蓝海传媒旗下网站"));
        about.findViewById(R.id.one_word_tips_button).performClick();
        assertFalse(about.isShowing());

        // Each row gives the type extra the page receives, its title, and a phrase from its HTML
        // body, in the same order as entries.
        String[][] pages = {{"1", "用户服务协议", "注册和使用前请阅读本用户服务协议"}, {"2", "隐私政策", "我们重视您的个人信息保护"}};
        int[] entries = {R.id.userProtocal, R.id.userPrivacy};
        for (int i = 0; i < entries.length; i++) {
            tap(settings, entries[i]);
            driver.run(Duration.ofSeconds(2));
            PrivacyActivity page = (PrivacyActivity) driver.current();
            assertEquals(pages[i][0], page.getIntent().getStringExtra("type"));
            assertTrue(texts(page).contains(pages[i][1]));
            WebView content = page.findViewById(R.id.contentWB);
            // The page body is loaded through loadDataWithBaseURL, so the shadow's last loaded
            // data holds the agreement text.
            assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains(pages[i][2]));
            // Finishing each page returns to settings before the next entry is tapped.
            page.finish();
        }
    }
}
