package com.fenvoza.ipmph.app.shop;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.Screens;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;
import com.fenvoza.ipmph.app.module.shop.activity.PaymentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
import stub.backend.ShopArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paying on the order page: Alipay and WeChat Pay answer unpaid until the test's own call pays. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Started fresh for each test; until stop() is called its proxy properties send the app's HTTP
     * traffic to it.
     */
    private BackendStandIn server;
    private AppDriver driver;
    /**
     * The server's shop area; leftUnpaid reads the orders it recorded from the app's submit.
     */
    private ShopArea shop;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        shop = server.area(ShopArea.class);
        // PNGs of the screens this test reaches go under target/screens/shop.
        driver = new AppDriver(new File("target/screens/shop"));
    }

    @After
    public void tearDown() {
        // The paid flags are static and outlive the test, so without this reset the next test's
        // first payment would already succeed and leftUnpaid would fail.
        PayTask.setPaid(false);
        WXAPIFactory.setPaid(false);
        server.stop();
    }

    private void tap(View view) {
        // performClick alone would fire the listener even on a hidden view, so the test first
        // requires a view a person could see.
        assertTrue(view.isShown());
        view.performClick();
        // Two seconds of virtual time, 20 steps of 100 ms, lets the click's network calls answer
        // and any started activity be created before the next step.
        driver.run(Duration.ofSeconds(2));
    }

    /**
     * Shop tab → 临床冲刺直播课's 购买 → 提交订单 → the payment method. (zhangsan is in the class
     * 临床执业医师全程班: its card offers him 学习, not 购买.)
     */
    private PaymentActivity orderPage(int method) throws Exception {
        NewMainActivity main = Screens.openMain(driver, server, "zhangsan", info -> { });
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_shop);
        // Gives the shop tab time to load the course cards that shopCard searches.
        driver.run(Duration.ofSeconds(3));
        tap(Screens.shopCard(driver, main, "临床冲刺直播课").findViewById(R.id.tv_lv_home_child_recommend_course_buy));
        // tap has already followed the started activity, so find returns the newest
        // OrderDetailActivity, or null if none was opened.
        OrderDetailActivity order = driver.find(OrderDetailActivity.class);
        driver.run(Duration.ofSeconds(2));
        tap(order.findViewById(R.id.tv_shop_order_detail_submit));
        PaymentActivity payment = driver.find(PaymentActivity.class);
        // method is the view id of a payment option row, such as R.id.rl_shop_buy_alipay.
        tap(payment.findViewById(method));
        return payment;
    }

    /** Taps 立即支付 and waits until the app's message about the payment has been shown. */
    private boolean pay(PaymentActivity payment, String message) {
        // Clears toasts from earlier steps so that an old message cannot satisfy the wait.
        ShadowToast.reset();
        // This id is the 立即支付 button named above.
        tap(payment.findViewById(R.id.tv_order_detail_close));
        // Checks up to 50 times, once per 100 ms step; returns false when the message never shows,
        // and the callers assert on that.
        return driver.runUntil(Duration.ofSeconds(5), () -> ShadowToast.showedToast(message));
    }

    /** Unpaid first: the app's cancel message, the pay button usable again, the order still to pay. */
    private void leftUnpaid(PaymentActivity payment) {
        // The newest recorded order is the one just submitted on the order page.
        ShopArea.Order order = shop.orders.get(shop.orders.size() - 1);
        assertEquals("202", order.productID);
        assertTrue(pay(payment, "已取消支付"));
        assertTrue(payment.findViewById(R.id.tv_order_detail_close).isClickable());
        assertEquals("0", order.state);
        // The order list is opened only on success, so an unpaid attempt must leave it unopened.
        assertNull(driver.find(OrderListActivity.class));
    }

    private void paidOpensTheOrders(PaymentActivity payment) {
        // Pays again from the same payment page; the button must still work, as leftUnpaid
        // checked.
        assertTrue(pay(payment, "支付成功"));
        OrderListActivity orders = driver.find(OrderListActivity.class);
        assertNotNull(orders);
        driver.run(Duration.ofSeconds(2));
        driver.shoot(orders);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.rv_order_completed).getVisibility());
        // The completed list must hold exactly one title; the list's toString gives "[内科学精讲]" for
        // one item.
        assertEquals("[内科学精讲]", OrderListTest.texts(orders.findViewById(R.id.rv_order_completed), R.id.tv_order_completed_title).toString());
    }

    @Test
    public void alipayAnswersUnpaidUntilThePayerPays() throws Exception {
        PaymentActivity payment = orderPage(R.id.rl_shop_buy_alipay);
        leftUnpaid(payment);
        // The flag is set only after the unpaid attempt, so the same page's second tap is the one
        // that pays.
        PayTask.setPaid(true);
        paidOpensTheOrders(payment);
    }

    @Test
    public void wechatPayAnswersUnpaidUntilThePayerPays() throws Exception {
        PaymentActivity payment = orderPage(R.id.rl_shop_buy_wechat);
        leftUnpaid(payment);
        // Same order of steps as the Alipay test, with the WeChat flag.
        WXAPIFactory.setPaid(true);
        paidOpensTheOrders(payment);
    }
}
