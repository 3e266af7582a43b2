/*
 * Shows district entries in a RecyclerView, one row per entry with its value as text. Rows are
 * inflated from the address item layout, and each new holder binds its text view through
 * ButterKnife in its constructor. Binding then reads the entry at the given position and writes
 * its value into that view. The caller's list is kept by reference, so later changes to it appear
 * only after the adapter is notified.
 */
package com.fenvoza.ipmph.app.module.protocol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;

import java.util.List;

public class ProtocolAddressAdapter extends RecyclerView.Adapter {
    private Context mContext;
    LayoutInflater inflater;
    List<ProtocolDistrictBean.DataBean> mList;

    public ProtocolAddressAdapter(Context context, List<ProtocolDistrictBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are applied.
        View view = inflater.inflate(R.layout.module_item_protocol_detail_address, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Appending an empty string turns a null value into the text "null" instead of throwing.
        itemHolder.tvItemProtocolDetailAddress.setText(mList.get(position).getValue() + "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data has arrived.
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_protocol_detail_address)
        TextView tvItemProtocolDetailAddress;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
