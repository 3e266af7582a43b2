/*
 * Binds a list of TeachSeriesBean items to RecyclerView rows that show each item's name, and
 * forwards row taps to one optional listener as an int position.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.TeachSeriesBean;

import java.util.List;

/**
 * Rows of the teaching-series list (教学教材系列): one name per series. Clicks report the holder's
 * adapter position, which counts the refresh header row of the wrapping LRecyclerViewAdapter.
 */
public class TeachSeariesAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, not copied, so a caller that changes it must notify the
     * adapter itself.
     */
    private final List<TeachSeriesBean> mList;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;

    public TeachSeariesAdapter(Context context, List<TeachSeriesBean> list) {
        this.mList = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(layoutInflater.inflate(R.layout.item_teach_searies, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).nameTv.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return mList != null ? mList.size() : 0;
    }

    /**
     * The holder is non-static, so each click reads the adapter's listener at that moment; a
     * listener set after the rows exist still receives taps.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameTv;

        ItemHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.item_teach_searies_name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener taps are ignored; getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) for a row that is being removed.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
