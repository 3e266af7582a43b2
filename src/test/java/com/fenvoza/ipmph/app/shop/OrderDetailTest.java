/*
 * Drives the order confirmation screen for class 201 of type CLASS, opened through open after
 * signing in zhangsan. Each test compares what the screen shows with what the server's ShopArea
 * stored, so the shown total and the stored order must agree. dialogText walks the newest dialog's
 * view tree into one string. login and text are static so that OrderListTest can call them too.
 */
package com.fenvoza.ipmph.app.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.shop.activity.AgreementDetailActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.module.shop.activity.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.ShopArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Confirm order (the router's "buy" target): preview, coupon choice, agreement, submit. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private BackendStandIn server;
    private AppDriver driver;
    private ShopArea shop;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        shop = server.area(ShopArea.class);
        driver = new AppDriver(new File("target/screens/shop"));
    }

    private void tap(android.view.View view) {
        view.performClick();
        driver.run(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void login(BackendStandIn server, String userName) {
        SignIn.as(server, userName);
    }

    private OrderDetailActivity open(String id, String goodsType) {
        // The sign-in comes before the start so the preview loads for zhangsan. Three seconds let
        // that load finish before any text is read.
        login(server, "zhangsan");
        OrderDetailActivity screen = (OrderDetailActivity) driver.start(new Intent(AppDriver.app(), OrderDetailActivity.class)
                .putExtra("id", id).putExtra("goodsType", goodsType));
        driver.run(Duration.ofSeconds(3));
        return screen;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** All the texts of the newest dialog, joined. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no dialog was shown, the test fails here with an assertion error rather than a
        // NullPointerException further on.
        assertNotNull(dialog);
        StringBuilder all = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    /**
     * Walks depth-first in child order and appends each TextView's text followed by '|'. For
     * example, a title "A" with a button "B" gives "A|B|", so contains checks match button labels
     * too.
     */
    private static void collect(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void previewShowsGoodsAndAmountsAndSubmitOpensPayment() {
        OrderDetailActivity screen = open("201", "CLASS");
        driver.shoot(screen);
        assertEquals("临床执业医师全程班", text(screen, R.id.tv_shop_order_detail_title));
        // The figures fit a price of 899.00. The 20.00 balance brings it to 879.00, a 30 coupon
        // brings it to 849.00, and with the balance unchecked it is 899.00 − 30.00 = 869.00.
        assertEquals("当前余额 ¥20.00", text(screen, R.id.tv_shop_order_detail_balance_price));
        assertEquals("¥879.00", text(screen, R.id.tv_shop_order_detail_price));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rb_order_detail_protocal_ll).getVisibility());

        tap(screen.findViewById(R.id.tv_shop_order_detail_submit));
        // Without the agreement ticked, submitting shows only the warning dialog. No order for
        // product 201 with an id starting "O" exists yet.
        assertTrue(dialogText().contains("请先阅读并同意协议!"));
        assertEquals(0, shop.orders.stream().filter(o -> o.productID.equals("201") && o.orderID.startsWith("O")).count());

        tap(screen.findViewById(R.id.rb_order_detail_protocal_cb));
        // Once the agreement is ticked, submitting stores an order in state "0" for 879.00, opens
        // PaymentActivity and spends the whole 20.00 balance.
        tap(screen.findViewById(R.id.tv_shop_order_detail_submit));
        driver.run(Duration.ofSeconds(3));
        PaymentActivity payment = driver.find(PaymentActivity.class);
        assertNotNull(payment);
        ShopArea.Order order = shop.orders.get(shop.orders.size() - 1);
        assertEquals("879.00", order.amount);
        assertEquals("0", order.state);
        // The payment screen shows a full-width ￥ while the order screen uses ¥, so the expected
        // strings differ in that sign.
        assertEquals("￥879.00", text(payment, R.id.paymentMoneyTv));
        assertEquals("0.00", shop.wallet("zhangsan").balance);
    }

    @Test
    public void choosingACouponLowersTheTotalAndTheServerAgrees() {
        OrderDetailActivity screen = open("201", "CLASS");
        tap(screen.findViewById(R.id.tv_shop_order_detail_coupon_ll));
        // Picks the first coupon by calling the activity's callback directly, rather than tapping
        // a row in whatever the coupon tap opened.
        screen.onItemClickListener(0);
        assertEquals("30元优惠券", text(screen, R.id.tv_shop_order_detail_coupon));
        assertEquals("¥849.00", text(screen, R.id.tv_shop_order_detail_price));
        tap(screen.findViewById(R.id.rb_order_detail_protocal_cb));
        tap(screen.findViewById(R.id.tv_shop_order_detail_submit));
        driver.run(Duration.ofSeconds(3));
        ShopArea.Order order = shop.orders.get(shop.orders.size() - 1);
        assertEquals("849.00", order.amount);
        // The server keeps the coupon id c1 and the lowered amount, so the discount is not only on
        // screen.
        assertEquals("c1", order.couponID);
    }

    @Test
    public void uncheckingTheBalanceKeepsTheCouponOffTheTotal() {
        OrderDetailActivity screen = open("201", "CLASS");
        tap(screen.findViewById(R.id.tv_shop_order_detail_coupon_ll));
        screen.onItemClickListener(0);
        assertEquals("¥849.00", text(screen, R.id.tv_shop_order_detail_price));
        // Unticking the balance adds the 20.00 back while the 30 coupon stays: 849.00 becomes
        // 869.00.
        tap(screen.findViewById(R.id.rb_order_detail_balance));
        assertEquals("¥869.00", text(screen, R.id.tv_shop_order_detail_price));
    }

    @Test
    public void agreementOpensWithTheProtocolOfTheGoods() {
        OrderDetailActivity screen = open("201", "CLASS");
        tap(screen.findViewById(R.id.rb_order_detail_protocal_tv));
        driver.run(Duration.ofSeconds(1));
        AgreementDetailActivity agreement = driver.find(AgreementDetailActivity.class);
        assertNotNull(agreement);
        // The agreement title is read as the second child of title_bar, and it is the goods title
        // followed by 协议.
        assertEquals("临床执业医师全程班协议", ((TextView) ((ViewGroup) agreement.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
    }
}
