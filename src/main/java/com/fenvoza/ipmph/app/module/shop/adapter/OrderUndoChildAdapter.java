/*
 * Lists the child orders of an unfinished parent order and lets the user start payment for one of
 * them. Each row shows name, amount and status. A row whose status is "00" hides cOrderPay and
 * shows the date, and a row with any other status shows cOrderPay. A tap on cOrderPay goes through
 * ItemHolder.onClick to the PaymentClick given to setPaymentClick. That call passes the whole list
 * and the row's adapter position, so the receiver picks out the element itself.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.OrderListBean;

import java.util.List;

public class OrderUndoChildAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrderListBean.DataBean.ChildOrdersBean> mList;
    LayoutInflater inflater;
    /**
     * Null until setPaymentClick is called. Taps made before then are ignored by onClick.
     */
    PaymentClick paymentClick;

    public OrderUndoChildAdapter(List<OrderListBean.DataBean.ChildOrdersBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_child_undone_order, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // "00".equals is null-safe, so a child with a null status takes the else branch and shows
        // cOrderPay like any status other than "00".
        if ("00".equals(mList.get(position).getStatus())) {
            itemHolder.cOrderPay.setVisibility(View.GONE);
            itemHolder.cOrderDate.setVisibility(View.VISIBLE);
            itemHolder.cOrderDate.setText("下单时间：" + mList.get(position).getPaiedtime());
        } else {
            itemHolder.cOrderPay.setVisibility(View.VISIBLE);
        }
        itemHolder.cOrderName.setText(""+mList.get(position).getName());
        itemHolder.cOrderPrice.setText("￥" + mList.get(position).getOrderamount());
        itemHolder.cOrderStatus.setText(""+mList.get(position).getStatusname());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mList != null? mList.size():0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.cOrderPrice)
        TextView cOrderPrice;
        @BindView(R.id.cOrderName)
        TextView cOrderName;
        @BindView(R.id.cOrderPay)
        TextView cOrderPay;
        @BindView(R.id.cOrderDate)
        TextView cOrderDate;
        @BindView(R.id.cOrderStatus)
        TextView cOrderStatus;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The holder itself is the listener. It reads paymentClick from the enclosing adapter
            // at tap time, so a callback set after rows were created still applies.
            cOrderPay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (paymentClick != null) {
                // getAdapterPosition is the row's current index in this adapter's list, which is
                // the same list passed here. It is RecyclerView.NO_POSITION (-1) while a layout
                // update is pending.
                paymentClick.paymentClickListener(mList, getAdapterPosition());
            }
        }
    }

    public void setPaymentClick(PaymentClick paymentClick) {
        this.paymentClick = paymentClick;
    }

    /**
     * OrderUndoneAdapter implements this interface to pass a child's pay tap on to its own
     * ChildOrderClick.
     */
    public interface PaymentClick{
        void paymentClickListener(List<OrderListBean.DataBean.ChildOrdersBean> list,int position);
    }

}
