/*
 * Shows a flat list of point titles from CourseVideoCatalogBean.PointsBean entries and reports a
 * tapped row's position to an optional OnItemClickListener. The adapter does not act on the tap
 * itself, so the listener decides what the position means.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CourseVideoCatalogBean;

import java.util.List;

/**
 *
 * 微课要点
 */

public class MicroPointAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private Context mContext;
    private List<CourseVideoCatalogBean.PointsBean> pointsList;
    /**
     * Optional and set through setOnItemClickListener; taps are ignored while it is null.
     */
    OnItemClickListener onItemClickListener;

    public MicroPointAdapter(List<CourseVideoCatalogBean.PointsBean> list, Context context) {
        pointsList = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.item_point_catalog, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(inflate);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder= (ItemHolder) viewHolder;
        // Concatenating an empty string shows a null title as the text "null".
        itemHolder.itemPointCatalogTitleTv.setText(pointsList.get(i).getMicrosName()+"");

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (pointsList != null)
            return pointsList.size();
        else return 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_point_catalog_title_tv)
        TextView itemPointCatalogTitleTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the position from getAdapterPosition at tap time is passed, so the listener
            // must look the entry up in the same list it gave this adapter.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
