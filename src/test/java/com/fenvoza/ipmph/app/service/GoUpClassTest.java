/*
 * Drives a signed-in user from the personal tab through the order list's finished tab into the
 * upgrade-class flow, checking the intent extras and shown texts at each screen. The finished
 * order's id travels into the class list, and then, with a "goup" flag, into the confirmation page
 * of the chosen class.
 */
package com.fenvoza.ipmph.app.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.coupon.activity.GoUpClassListActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "升班" on a finished order. */
@RunWith(RobolectricTestRunner.class)
public class GoUpClassTest extends ServiceScreens {

    @Test
    public void aFinishedOrderIsCheckedThenListsItsUpgradeClassesAndTheChosenOneOpensItsOrder() throws Exception {
        // main signs in and opens the personal tab. click waits after the tap, so driver.find can
        // locate the order list started by it.
        click(main("zhangsan", R.id.nav_personal).findViewById(R.id.oserderTv));
        OrderListActivity orders = driver.find(OrderListActivity.class);
        click(orders.findViewById(R.id.ll_order_completed));
        RecyclerView finished = orders.findViewById(R.id.rv_order_completed);
        TextView goUp = row(finished, 1).findViewById(R.id.tv_order_completed_goupclass);
        // The button must be visible and read 升班 before it is clicked, so the flow starts from the
        // real entry point and not from a hidden view.
        assertEquals(View.VISIBLE, goUp.getVisibility());
        assertEquals("升班", goUp.getText().toString());
        click(goUp);

        GoUpClassListActivity classes = driver.find(GoUpClassListActivity.class);
        // The class list receives the finished order's id and product id as extras. The same order
        // id must come back later as oldOrderId on the order page.
        assertEquals("9003", classes.getIntent().getStringExtra("orderId"));
        assertEquals("101", classes.getIntent().getStringExtra("productID"));
        RecyclerView list = classes.findViewById(R.id.ac_go_up_class_rv);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("临床执业医师全程班"));
        assertTrue(shown.contains("临床冲刺直播课"));

        // Choosing a class only opens a confirmation dialog. ShadowDialog.getLatestDialog returns
        // it because it is the newest dialog shown.
        click(row(list, 0).findViewById(R.id.tv_goupclass));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString().contains("临床执业医师全程班"));
        TextView ok = confirm.findViewById(R.id.tv_quit_ok);
        assertEquals("确定升班", ok.getText().toString());
        assertEquals(View.VISIBLE, ok.getVisibility());
        // Confirming starts OrderDetailActivity for the chosen class. Its id extra is that class,
        // and goupFlag plus oldOrderId tie the purchase to order 9003 as an upgrade.
        click(ok);
        OrderDetailActivity order = driver.find(OrderDetailActivity.class);
        assertEquals("201", order.getIntent().getStringExtra("id"));
        assertEquals("goup", order.getIntent().getStringExtra("goupFlag"));
        assertEquals("9003", order.getIntent().getStringExtra("oldOrderId"));
        assertEquals("临床执业医师全程班", ((TextView) order.findViewById(R.id.tv_shop_order_detail_title)).getText().toString());
    }
}
