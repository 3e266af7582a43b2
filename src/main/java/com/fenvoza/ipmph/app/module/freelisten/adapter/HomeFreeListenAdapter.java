/*
 * Shows a list of course entries as trial-listen rows. Each row's title is the entry name after a
 * fixed label, coloured by the entry's isChecked flag. Each holder reports a click by its adapter
 * position to the registered HomeFreeClick listener. changeState, called separately, moves the
 * checked flag to one entry and redraws every row. The adapter keeps the caller's list by
 * reference, so flags written here are visible to anyone else holding that list.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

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
import com.fenvoza.ipmph.app.bean.CourseBean;

import java.util.List;

public class HomeFreeListenAdapter extends RecyclerView.Adapter {
    private Context mContext;
    LayoutInflater inflater;
    HomeFreeClick homeFreeClick;
    private List<CourseBean.DataBean> mList;

    public HomeFreeListenAdapter(List<CourseBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_fdb_free_listen, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        holder.itemFdbFreeListenTitle.setText("试听-" + mList.get(i).getName());
        // A value of 1 marks the highlighted entry; any other value, including 0, gets the normal
        // colour.
        if (1 == mList.get(i).getIsChecked()) {
            holder.itemFdbFreeListenTitle.setTextColor(mContext.getResources().getColor(R.color.main_yellow));
        } else {
            holder.itemFdbFreeListenTitle.setTextColor(mContext.getResources().getColor(R.color.c_69));
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_fdb_free_listen_title)
        TextView itemFdbFreeListenTitle;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener registered a click is ignored; the position sent is whatever
            // getAdapterPosition reports at click time.
            if (null != homeFreeClick) {
                homeFreeClick.hFreeListenerClick(getAdapterPosition());
            }
        }
    }

    private int lastPosition = -1;
    private int mPosition;

    /**
     * Leaves only entry pos checked. It clears every entry whose flag is 1 and records the last
     * such index in mPosition, then checks pos and redraws. Example: three entries with entry 1
     * checked, first call changeState(2). Entry 1 is cleared and mPosition becomes 1. lastPosition
     * is still -1, so no extra clear happens. Entry 2 is flagged and stored as lastPosition. pos
     * must be a valid index or the list's get throws.
     */
    public void changeState(int pos) {
        // An empty list returns before lastPosition is touched.
        if (mList.size() == 0) return;
        mPosition = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (1 == mList.get(i).getIsChecked()) {
                mList.get(i).setIsChecked(0);
                mPosition = i;
            }
        }
        // If the list has shrunk since the previous call, the stored index can be past its end, so
        // it falls back to the last index found checked, or -1.
        if (lastPosition >= mList.size()) lastPosition = mPosition;
        if (lastPosition != -1) mList.get(lastPosition).setIsChecked(0);
        lastPosition = pos;
        mList.get(pos).setIsChecked(1);
        notifyDataSetChanged();
    }

    public void setHomeFreeClick(HomeFreeClick homeFreeClick) {
        this.homeFreeClick = homeFreeClick;
    }

    public interface HomeFreeClick {
        void hFreeListenerClick(int i);
    }
}
