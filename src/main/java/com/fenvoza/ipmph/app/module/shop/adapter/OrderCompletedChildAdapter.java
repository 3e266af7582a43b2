/*
 * Shows the child orders of a completed order as rows in a RecyclerView, one row per list element.
 * The constructor keeps the caller's list and builds the inflater once. onCreateViewHolder
 * inflates a row, and ItemHolder binds its four text views with ButterKnife. onBindViewHolder then
 * fills those views from the element at that position. The list is kept as the same object the
 * caller passed in, so the caller has to notify the adapter after changing it.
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

public class OrderCompletedChildAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrderListBean.DataBean.ChildOrdersBean> mList;
    LayoutInflater layoutInflater;

    public OrderCompletedChildAdapter(List<OrderListBean.DataBean.ChildOrdersBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_child_complete_order, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Concatenating with an empty string turns the value into a String, so a null name shows
        // as the text null rather than passing null to setText.
        itemHolder.cOrderName.setText(""+mList.get(position).getName());
        itemHolder.cOrderPrice.setText("￥" + mList.get(position).getOrderamount());
        itemHolder.cOrderStatus.setText(""+mList.get(position).getStatusname());
        // The date shown is getPaiedtime, appended to a fixed label. As with the other fields, a
        // null value is shown as the text null.
        itemHolder.cOrderDate.setText("下单时间：" + mList.get(position).getPaiedtime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the data is set.
        return null != mList ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cOrderPrice)
        TextView cOrderPrice;
        @BindView(R.id.cOrderName)
        TextView cOrderName;
        @BindView(R.id.cOrderDate)
        TextView cOrderDate;
        @BindView(R.id.cOrderStatus)
        TextView cOrderStatus;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four annotated fields from itemView, so onBindViewHolder
            // can use them as soon as the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
