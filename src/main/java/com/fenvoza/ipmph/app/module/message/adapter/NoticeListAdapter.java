/*
 * Binds a caller-owned list of notices to rows with a title and a time. The list is kept by
 * reference, so the caller changes it and notifies the adapter; a null list shows no rows.
 */
package com.fenvoza.ipmph.app.module.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NoticeListBean;

import java.util.List;

/**
 * Lists notices with their title and time.
 */
public class NoticeListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    LayoutInflater inflater;
    /**
     * Shared with the caller, not copied; getItemCount reads its size on each call.
     */
    List<NoticeListBean.DataBean> mList;

    public NoticeListAdapter(Context context, List<NoticeListBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_message_notice, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        NoticeListBean.DataBean bean = mList.get(position);
        // A null title becomes empty text, so a recycled row doesn't show the previous notice's
        // title.
        itemHolder.tvItemNoticeTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
        // The add time is shown exactly as the server sent it, with no formatting; null becomes
        // empty.
        itemHolder.tvItemNoticeTime.setText(bean.getAddTime() == null ? "" : bean.getAddTime());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvItemNoticeTitle;
        TextView tvItemNoticeTime;

        /**
         * Both text views are found once per holder and reused for every position it is bound to.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            tvItemNoticeTitle = itemView.findViewById(R.id.tv_item_notice_title);
            tvItemNoticeTime = itemView.findViewById(R.id.tv_item_notice_time);
        }
    }

}
