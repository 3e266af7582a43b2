/*
 * Binds the order list screen's views into the activity: a title bar, two clickable rows with
 * their labels and plain views, two LRecyclerView lists and a MoveImageView. The two rows report
 * clicks to the activity's onViewClicked through debounced listeners. unbind nulls the activity's
 * fields, then removes the two listeners, and throws if called a second time.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * Kept so unbind can detach the listeners after it has nulled the activity's fields.
     */
    private View llOrderUndoneView;
    private View llOrderCompletedView;

    /**
     * Uses the window's decor view, so the activity's layout must be set before this runs.
     */
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvOrderUndone = Utils.findRequiredViewAsType(source, R.id.tv_order_undone, "field 'tvOrderUndone'", TextView.class);
        // findRequiredView without a type returns a plain View, so no class check is applied to
        // this field.
        target.viewOrderUndone = Utils.findRequiredView(source, R.id.view_order_undone, "field 'viewOrderUndone'");
        view = Utils.findRequiredView(source, R.id.ll_order_undone, "field 'llOrderUndone' and method 'onViewClicked'");
        target.llOrderUndone = Utils.castView(view, R.id.ll_order_undone, "field 'llOrderUndone'", LinearLayout.class);
        llOrderUndoneView = view;
        // Debounced listener capturing the final target; both rows call the same onViewClicked,
        // which only receives the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderCompleted = Utils.findRequiredViewAsType(source, R.id.tv_order_completed, "field 'tvOrderCompleted'", TextView.class);
        target.viewOrderCompleted = Utils.findRequiredView(source, R.id.view_order_completed, "field 'viewOrderCompleted'");
        view = Utils.findRequiredView(source, R.id.ll_order_completed, "field 'llOrderCompleted' and method 'onViewClicked'");
        target.llOrderCompleted = Utils.castView(view, R.id.ll_order_completed, "field 'llOrderCompleted'", LinearLayout.class);
        llOrderCompletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both lists are required, so the layout must contain both at once even if only one is
        // shown.
        target.rvOrderUndone = Utils.findRequiredViewAsType(source, R.id.rv_order_undone, "field 'rvOrderUndone'", LRecyclerView.class);
        target.rvOrderCompleted = Utils.findRequiredViewAsType(source, R.id.rv_order_completed, "field 'rvOrderCompleted'", LRecyclerView.class);
        target.ivOrderMenu = Utils.findRequiredViewAsType(source, R.id.iv_order_menu, "field 'ivOrderMenu'", MoveImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled before clearing; a repeat call finds null and
        // throws.
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvOrderUndone = null;
        target.viewOrderUndone = null;
        target.llOrderUndone = null;
        target.tvOrderCompleted = null;
        target.viewOrderCompleted = null;
        target.llOrderCompleted = null;
        target.rvOrderUndone = null;
        target.rvOrderCompleted = null;
        target.ivOrderMenu = null;

        // Removing the listeners releases the activity captured by each anonymous listener.
        llOrderUndoneView.setOnClickListener(null);
        llOrderUndoneView = null;
        llOrderCompletedView.setOnClickListener(null);
        llOrderCompletedView = null;
    }
}
