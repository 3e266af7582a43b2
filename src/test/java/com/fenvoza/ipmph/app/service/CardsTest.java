package com.fenvoza.ipmph.app.service;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.coupon.activity.CouponDetailsActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.MyCardActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J55 my cards and coupons, J56 activation codes, J57 book activation (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/service"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** Signs in and opens the main screen on the personal tab, privacy already agreed. */
    private NewMainActivity personalTab(String userName) throws Exception {
        SignIn.as(server, userName);
        int version = AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode;
        Config.setValue(AppDriver.app(), "isSignPrivacy", "" + version);
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        driver.run(Duration.ofSeconds(2));
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_personal);
        driver.run(Duration.ofMillis(500));
        return main;
    }

    private void click(View view) {
        view.performClick();
        driver.run(Duration.ofSeconds(3));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void myCardsShowBothCouponKindsAndTheGiftCardAndACouponOpensItsGoods() throws Exception {
        click(personalTab("zhangsan").findViewById(R.id.cardTv));
        MyCardActivity cards = driver.find(MyCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_card_list);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("满减券"));
        assertTrue(shown.contains("折扣券"));
        assertTrue(shown.contains("已失效"));
        assertTrue(shown.toString(), shown.contains("满300可用"));
        assertEquals(3, list.getAdapter().getItemCount() - 2);

        click(list.getLayoutManager().findViewByPosition(1));
        CouponDetailsActivity goods = driver.find(CouponDetailsActivity.class);
        assertEquals("701", goods.getIntent().getStringExtra("batchid"));
        assertEquals("5001", goods.getIntent().getStringExtra("couponID"));
        List<String> products = texts(goods.findViewById(R.id.ac_coupon_details_rv));
        assertTrue(products.toString(), products.contains("临床执业医师全程班"));
        assertTrue(products.contains("临床冲刺直播课"));
    }
}
