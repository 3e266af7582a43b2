/*
 * Checks the order list's unfinished and finished tabs, cancelling an order, and that a cancelled
 * order gives back the balance it took. all and texts collect every view with an id in depth-first
 * order, so index 0 is the first row laid out. findText returns the first TextView with exactly
 * the given text and is used to press dialog buttons. The balance is read both from the server
 * wallet and from a freshly opened 我的 tab, and the two are compared after each step.
 */
package com.fenvoza.ipmph.app.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.Screens;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.ShopArea;

import static org.junit.Assert.assertEquals;

/** My orders: the unfinished and finished tabs and cancelling an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private BackendStandIn server;
    private AppDriver driver;
    private ShopArea shop;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        shop = server.area(ShopArea.class);
        driver = new AppDriver(new File("target/screens/shop"));
        // The login helper of OrderDetailTest is reused, so both classes sign in the same way.
        OrderDetailTest.login(server, "zhangsan");
    }

    private void tap(android.view.View view) {
        view.performClick();
        driver.run(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        // Closes every screen the test started, including the extra main screens, before the
        // server stops.
        driver.closeAll();
        server.stop();
    }

    /** The views with this id under root, in order. */
    static List<View> all(View root, int id) {
        // Pre-order walk in which root counts when it matches itself. Nested matches follow their
        // parent, and an empty list means no view has the id.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : all(root, id)) {
            // Every view found is cast to TextView, so an id that belongs to another view type
            // throws a ClassCastException here.
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    @Test
    public void unfinishedOrdersCanBeCancelledAndPaidOnesShowInTheFinishedTab() {
        OrderListActivity screen = (OrderListActivity) driver.start(new Intent(AppDriver.app(), OrderListActivity.class));
        driver.run(Duration.ofSeconds(3));
        driver.shoot(screen);
        RecyclerView undone = screen.findViewById(R.id.rv_order_undone);
        // the list adapter wraps the orders between a refresh header and a footer
        assertEquals(2, undone.getAdapter().getItemCount() - 2);
        assertEquals("临床执业医师全程班", texts(undone, R.id.tv_order_undone_title).get(0));
        // the class is partly paid in instalments: it cannot be cancelled
        assertEquals(View.GONE, all(undone, R.id.tv_order_completed_cancle).get(0).getVisibility());
        // the paid instalment shows when it was paid, only the unpaid one offers 去支付
        assertEquals("[已支付, 待支付]", texts(undone, R.id.cOrderStatus).toString());
        // The pay buttons are indexed in row order like the statuses above. Only the second
        // instalment, the unpaid one, shows its button.
        List<View> pay = all(undone, R.id.cOrderPay);
        assertEquals(View.GONE, pay.get(0).getVisibility());
        assertEquals(View.VISIBLE, pay.get(1).getVisibility());
        assertEquals(View.VISIBLE, all(undone, R.id.cOrderDate).get(0).getVisibility());
        assertEquals("下单时间：2024-05-02 10:05:00", texts(undone, R.id.cOrderDate).get(0));

        // The third order may lie off screen. Scrolling and running let the RecyclerView bind its
        // row before the children are searched. The loop keeps the last match, and if none is
        // found, paper stays null and the next line throws.
        undone.scrollToPosition(2);
        driver.run(Duration.ofSeconds(1));
        View paper = null;
        for (int i = 0; i < undone.getChildCount(); i++) {
            if (texts(undone.getChildAt(i), R.id.tv_order_undone_title).contains("历年真题卷")) {
                paper = undone.getChildAt(i);
            }
        }
        View cancel = all(paper, R.id.tv_order_completed_cancle).get(0);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        tap(cancel);
        // findText needs the exact text, so the dialog's confirm button is found by its label 确定.
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(confirm);
        driver.run(Duration.ofSeconds(3));
        // Cancelling sets order 9001's state on the server to "2", and the list shrinks from two
        // orders to one.
        assertEquals("2", shop.findOrder("zhangsan", "9001").state);
        assertEquals(1, undone.getAdapter().getItemCount() - 2);

        // Switching to the finished tab loads its list. Only the paid order 内科学精讲 shows there.
        tap(screen.findViewById(R.id.ll_order_completed));
        driver.run(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_order_completed).getVisibility());
        assertEquals("[内科学精讲]", texts(screen.findViewById(R.id.rv_order_completed), R.id.tv_order_completed_title).toString());
    }

    @Test
    public void cancellingAnOrderGivesBackTheBalanceItTook() throws Exception {
        // The starting balance is read on the 我的 tab and on the order page, and both show 20.00.
        assertEquals("￥20.00", personalBalance());
        OrderDetailActivity order = openOrderPage();
        assertEquals("当前余额 ¥20.00", OrderDetailTest.text(order, R.id.tv_shop_order_detail_balance_price));
        tap(order.findViewById(R.id.rb_order_detail_protocal_cb));
        // Submitting spends the whole balance, so the wallet and the 我的 tab both drop to 0.00.
        tap(order.findViewById(R.id.tv_shop_order_detail_submit));
        driver.run(Duration.ofSeconds(3));
        assertEquals("0.00", shop.wallet("zhangsan").balance);
        assertEquals("￥0.00", personalBalance());

        // A new order list is started, so it loads the order just placed.
        OrderListActivity screen = (OrderListActivity) driver.start(new Intent(AppDriver.app(), OrderListActivity.class));
        driver.run(Duration.ofSeconds(3));
        RecyclerView undone = screen.findViewById(R.id.rv_order_undone);
        // the newest order comes first
        assertEquals("¥879.00", texts(undone, R.id.tv_order_undone_price).get(0));
        View cancel = all(undone, R.id.tv_order_completed_cancle).get(0);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        tap(cancel);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        driver.run(Duration.ofSeconds(3));

        // After the cancel, both the order page and the 我的 tab show 20.00 again: exactly what the
        // order had taken.
        assertEquals("当前余额 ¥20.00", OrderDetailTest.text(openOrderPage(), R.id.tv_shop_order_detail_balance_price));
        assertEquals("￥20.00", personalBalance());
    }

    /** The balance that the 我的 tab shows on a main screen opened now. */
    private String personalBalance() throws Exception {
        NewMainActivity main = Screens.openMain(driver, server, "zhangsan", info -> info.setNewsLink("lczyys"));
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_personal);
        driver.run(Duration.ofSeconds(1));
        return OrderDetailTest.text(main, R.id.balance);
    }

    private OrderDetailActivity openOrderPage() {
        OrderDetailActivity order = (OrderDetailActivity) driver.start(new Intent(AppDriver.app(), OrderDetailActivity.class)
                .putExtra("id", "201").putExtra("goodsType", "CLASS"));
        driver.run(Duration.ofSeconds(3));
        return order;
    }

    static View findText(View root, String text) {
        // contentEquals compares with the CharSequence directly, and the match is exact, so "确定"
        // does not match "确定升班". The result is the first hit depth-first, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
