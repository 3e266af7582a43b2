/*
 * Lists protocols in a RecyclerView. Each row shows the protocol name, its add time passed through
 * a string helper, and an icon chosen by the signing state. Holders bind their three views through
 * ButterKnife when they are created. Binding reads the entry at the given position from the
 * caller's list each time, and a null list shows no rows.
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

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ProtocolListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProtocolListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    LayoutInflater inflater;
    List<ProtocolListBean.DataBean> mList;

    public ProtocolListAdapter(Context context, List<ProtocolListBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_protocol, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Appending "" shows a null name as the text "null" rather than throwing.
        itemHolder.tvItemProtocolTitle.setText(mList.get(position).getProtocolName() + "");
        // Unlike the title, nothing is appended to the time, so whatever the helper returns for a
        // missing time is shown as it is.
        itemHolder.tvItemProtocolTime.setText(StringUtil.subString(mList.get(position).getAddTime(), 11));
        // Only the exact string "Y" counts as signed and shows the green icon. Null, lowercase or
        // any other value falls through to the yellow icon. Calling equals on the literal keeps a
        // null flag from throwing.
        if ("Y".equals(mList.get(position).getIsSigned())) {
            itemHolder.ivItemProtocolType.setImageResource(R.mipmap.protocol_green_icon);
        } else {
            itemHolder.ivItemProtocolType.setImageResource(R.mipmap.protocol_yellow_icon);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_protocol_type)
        CircleImageView ivItemProtocolType;
        @BindView(R.id.tv_item_protocol_title)
        TextView tvItemProtocolTitle;
        @BindView(R.id.tv_item_protocol_time)
        TextView tvItemProtocolTime;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
