package com.fenvoza.ipmph.app.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassDetailActicity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassListActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J49-J53: the class service from the school tab: class lists, class detail, plan and report (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/service"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** Signs in and opens the main screen on the school tab, privacy already agreed. */
    private NewMainActivity schoolTab(String userName) throws Exception {
        SignIn.as(server, userName);
        int version = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode;
        Config.setValue(AppDriver.app(), "isSignPrivacy", "" + version);
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        driver.run(Duration.ofSeconds(2));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_school);
        driver.run(Duration.ofMillis(500));
        return main;
    }

    private void click(View view) {
        view.performClick();
        driver.run(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrganisationUsersClassesOpenTheirDetail() throws Exception {
        click(schoolTab("zhaoliu").findViewById(R.id.icClassService));
        ClassListActivity classes = driver.find(ClassListActivity.class);
        RecyclerView list = classes.findViewById(R.id.rv_class);
        List<String> shown = CardsTest.texts(list);
        assertTrue(shown.toString(), shown.contains("单位培训班"));
        assertTrue(shown.contains("单位考核班"));

        click(row(list, 2));
        ClassDetailActicity detail = driver.find(ClassDetailActicity.class);
        assertEquals("203", detail.getIntent().getStringExtra("classID"));
        assertEquals("506", detail.getIntent().getStringExtra("activityID"));
        assertEquals("单位考核班", text(detail, R.id.tv_class_detail_title));
        assertEquals("年度考核复习。", text(detail, R.id.tv_class_detail_content));
        assertTrue(CardsTest.texts(detail.findViewById(R.id.rv_class_detail)).contains("考核说明"));
    }
}
