/*
 * Lists order entries, each row showing the entry's name, product id and add time as plain text.
 * The list is held by reference and read on every bind, so changes to it appear only after the
 * adapter is notified. Rows have no click handling.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.MyOrderBean;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter {
    List<MyOrderBean.DataBean> mList;
    LayoutInflater inflater;
    Context mContext;

    public MyOrderAdapter(List<MyOrderBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_order, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        // Prefixing "" turns each value into text, so a null field shows as the word "null" rather
        // than failing.
        viewHolder.tvName.setText("" + mList.get(position).getName());
        viewHolder.tvProducId.setText("" + mList.get(position).getProductid());
        viewHolder.tvProducTime.setText("" + mList.get(position).getAddtime());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return null == mList ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_producId)
        TextView tvProducId;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_producTime)
        TextView tvProducTime;
        @BindView(R.id.order_content)
        LinearLayout orderContent;

        public ItemHolder(View view) {
            super(view);
           ButterKnife.bind(this,view);

        }
    }
}
