/*
 * Binds a caller-owned list of news items to rows that show only the title. The list is kept by
 * reference, so the caller changes it and then notifies the adapter.
 */
package com.fenvoza.ipmph.app.module.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;

import java.util.List;

/**
 * Lists the articles of one news column by title.
 */
public class AdvisoryListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    LayoutInflater inflater;
    /**
     * Shared with the caller and may be null; in that case the adapter reports no rows.
     */
    List<NewsInfoBean.DataBean> mList;

    public AdvisoryListAdapter(Context context, List<NewsInfoBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_message_advisory, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        String title = mList.get(position).getTitle();
        // A null title is shown as empty text, so a recycled row never keeps an earlier title.
        itemHolder.tvItemAdvisoryTitle.setText(title == null ? "" : title);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvItemAdvisoryTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every bind.
            tvItemAdvisoryTitle = itemView.findViewById(R.id.tv_item_advisory_title);
        }
    }

}
