/*
 * Shows unfinished orders, one row per DataBean. Each row has a cover, title, time, amount and
 * action views, and a row flagged by getIsLition also gets a nested list of child orders.
 * onBindViewHolder sets the visible state of every view for the row. For a nested row it builds a
 * fresh OrderUndoChildAdapter and registers itself as that adapter's PaymentClick. Taps reach the
 * caller by three routes: buy through onItemClickListener, cancel through cancleOrderListener, and
 * a child's pay tap through paymentClickListener to childOrderClick. Each listener is optional,
 * and a null one is skipped.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.TextViewUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.OrderListBean;
import com.fenvoza.ipmph.app.module.home.fragment.utils.ImageSettingUtils;

import java.util.List;

public class OrderUndoneAdapter extends RecyclerView.Adapter implements OrderUndoChildAdapter.PaymentClick {
    private Context mContext;
    /**
     * Receives child pay taps forwarded by paymentClickListener. While it is null, those taps are
     * dropped.
     */
    ChildOrderClick childOrderClick;
    OnItemClickListener onItemClickListener;
    CancleOrderListener cancleOrderListener;
    List<OrderListBean.DataBean> mList;
    LayoutInflater inflater;

    public OrderUndoneAdapter(Context mContext, List<OrderListBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_order_undone, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvOrderUndoneTitle.setText(mList.get(position).getName() + "");
        itemHolder.tvOrderUndoneTime.setText("" + mList.get(position).getOrderTime());
        ImageSettingUtils.defaultOrderImageSetting(mList.get(position).getProductType());
        String flagFlag = mList.get(position).getIsGoUp() + "";
        String goUpFlag = mList.get(position).getIsGoUp() + "";
        String cancelStatus = mList.get(position).getCancelStatus() + "";
        Glide.with(mContext).load(mList.get(position).getLogoFile()).into(itemHolder.ivOrderUndoneCover);
        // The red background is set first for every row. A recycled holder that last showed gray
        // for state "3" gets red back unless this row is also in state "3".
        itemHolder.tvOrderCompletedBuy.setBackgroundResource(R.drawable.shape_bg_red);
        TextViewUtil.setBigAndSmallTextShow(mList.get(position).getPaiedAmount() + "", "¥", itemHolder.tvOrderUndonePrice, mContext);
        // State "3" shows the order_obtained text on gray. Any other state, null included, keeps
        // the red background and shows order_to_pay.
        if ("3".equals(mList.get(position).getState())) {
            itemHolder.tvOrderCompletedBuy.setText(mContext.getResources().getString(R.string.order_obtained));
            itemHolder.tvOrderCompletedBuy.setBackgroundResource(R.drawable.shape_bg_gray);
        } else {
            itemHolder.tvOrderCompletedBuy.setText(mContext.getResources().getString(R.string.order_to_pay));
        }
        // cancelStatus was built with + "", so a null status becomes the string null and hides the
        // cancel view, the same as any value other than "Y".
        if ("Y".equals(cancelStatus)) {
            itemHolder.tvOrderCompletedCancle.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvOrderCompletedCancle.setVisibility(View.GONE);
        }
        //是否是团购标志
        if ("Y".equals(flagFlag) || "Y".equals(goUpFlag)) {
            itemHolder.tvOrderUndoneGoupclassFlag.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvOrderUndoneGoupclassFlag.setVisibility(View.GONE);
        }
        // This branch runs after the cancel check above and hides the cancel view regardless of
        // it. For a nested row, buy, cancel and the formatted price are replaced by the plain
        // total and the per-child pay actions. The else branch restores buy and the formatted
        // price but leaves cancel as the check above set it.
        if ("Y".equals(mList.get(position).getIsLition())) {
            itemHolder.childOrder.setVisibility(View.VISIBLE);
            itemHolder.tvOrderCompletedBuy.setVisibility(View.GONE);
            itemHolder.tvOrderUndonePrice.setVisibility(View.GONE);
            itemHolder.cUndonePrice.setVisibility(View.VISIBLE);
            itemHolder.tvOrderCompletedCancle.setVisibility(View.GONE);
            // cUndonePrice shows the parent total as plain text with a fixed currency sign, in
            // place of the formatted tvOrderUndonePrice.
            itemHolder.cUndonePrice.setText("￥" + mList.get(position).getPaiedAmount());
            // A new LayoutManager and child adapter are built on every bind, so a recycled holder
            // never shows the previous order's children.
            itemHolder.childOrder.setLayoutManager(new LinearLayoutManager(mContext));
            OrderUndoChildAdapter orderUndoChildAdapter = new OrderUndoChildAdapter(mList.get(position).getChildOrders(), mContext);
            // Passing this as the PaymentClick sends child pay taps to paymentClickListener below.
            orderUndoChildAdapter.setPaymentClick(this);
            itemHolder.childOrder.setAdapter(orderUndoChildAdapter);
        } else {
            itemHolder.childOrder.setVisibility(View.GONE);
            itemHolder.tvOrderCompletedBuy.setVisibility(View.VISIBLE);
            itemHolder.tvOrderUndonePrice.setVisibility(View.VISIBLE);
            itemHolder.cUndonePrice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void paymentClickListener(List<OrderListBean.DataBean.ChildOrdersBean> list, int position) {
        if (childOrderClick != null) {
            childOrderClick.childOrderClick(list, position);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_order_undone_cover)
        ImageView ivOrderUndoneCover;
        @BindView(R.id.ll_order_undone_cover)
        LinearLayout llOrderUndoneCover;
        @BindView(R.id.tv_order_undone_title)
        TextView tvOrderUndoneTitle;
        @BindView(R.id.tv_order_undone_time)
        TextView tvOrderUndoneTime;
        @BindView(R.id.tv_order_undone_price)
        TextView tvOrderUndonePrice;
        @BindView(R.id.tv_order_completed_cancle)
        TextView tvOrderCompletedCancle;
        @BindView(R.id.tv_order_completed_buy)
        TextView tvOrderCompletedBuy;
        @BindView(R.id.cUndonePrice)
        TextView cUndonePrice;
        @BindView(R.id.rl_order_undone)
        RelativeLayout rlOrderUndone;
        @BindView(R.id.childOrder)
        RecyclerView childOrder;
        @BindView(R.id.tv_order_undone_goupclass_flag)
        TextView tvOrderUndoneGoupclassFlag;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both action views share this holder as their listener, so onClick tells them apart
            // by view id.
            tvOrderCompletedBuy.setOnClickListener(this);
            tvOrderCompletedCancle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_order_completed_buy:
                    if (null != onItemClickListener) {
                        // The reported index is the adapter position minus one. For example, a tap
                        // on the row at adapter position 2 passes 1.
                        onItemClickListener.onItemClickListener(getAdapterPosition() - 1);
                    }
                    break;
                case R.id.tv_order_completed_cancle:
                    if (cancleOrderListener != null) {
                        // The cancel callback gets the same shifted index as the buy callback.
                        cancleOrderListener.onCancleClickListener(getAdapterPosition() - 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface CancleOrderListener {
        void onCancleClickListener(int adapterPosition);
    }

    public void setCancleOrderListener(CancleOrderListener cancleOrderListener) {
        this.cancleOrderListener = cancleOrderListener;
    }

    public void setChildOrderClick(ChildOrderClick childOrderClick) {
        this.childOrderClick = childOrderClick;
    }

    public interface ChildOrderClick {
        /**
         * Implemented by the caller to handle a child's pay tap, given the child-order list and
         * the child's index in it.
         */
        void childOrderClick(List<OrderListBean.DataBean.ChildOrdersBean> list, int position);
    }
}
