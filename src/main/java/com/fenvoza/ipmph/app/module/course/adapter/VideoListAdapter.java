/*
 * Shows a course's videos as a RecyclerView list of names and passes row clicks to an optional
 * OnItemClickListener as adapter positions. The constructor stores the caller's list itself, so
 * after changing that list the caller must notify the adapter. The adapter keeps no selection
 * state of its own.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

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
import com.fenvoza.ipmph.app.bean.CourseVideoBean;

import java.util.List;

/**
 * <p>
 *     视频列表适配器
 * </p>
 */

public class VideoListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    LayoutInflater inflater;
    private List<CourseVideoBean.VideosBean> mList;

    OnItemClickListener onItemClickListener;

    public VideoListAdapter(List<CourseVideoBean.VideosBean> list ,Context context){
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video_list,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder)holder;
        // A null name appears as the text "null", because string concatenation converts it.
        itemHolder.itemVideoNameTv.setText("" + mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 :mList.size() ;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.item_video_name_tv)
        TextView itemVideoNameTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener is set, and the position passed can be -1 if the
            // row is no longer bound.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
