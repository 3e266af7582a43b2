/*
 * Shows exam points in a RecyclerView, one row per bean in mList, with the point's name as the
 * title and a play icon shown only when the bean's wkid is usable. Rows are inflated in
 * onCreateViewHolder and filled by position in onBindViewHolder. ItemHolder sends taps on the
 * title or the icon to the listener set through setOnItemClickListener, passing the row's adapter
 * position.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.DoubleOnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.PointClassExampointListBean;

import java.util.List;

/**
 * 名师指导考点列表
 */

public class PointCoachExampointAdapter extends RecyclerView.Adapter {

    Context mContext;

    List<PointClassExampointListBean> mList;
    LayoutInflater inflater;

    /**
     * This listener is optional; while it is null, taps on the title or the icon do nothing.
     */
    DoubleOnItemClickListener onItemClickListener;


    public PointCoachExampointAdapter(List<PointClassExampointListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_exampoint,parent,false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Marking the holder not recyclable keeps it out of the reuse pool, so it is never rebound
        // to another position.
        itemHolder.setIsRecyclable(false);

        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        itemHolder.v3PaperresultRecommendContentTitleTv.setText(mList.get(position).getName()+"");

        String videoPath = mList.get(position).getWkid();
        // If StringUtil.isNull holds for wkid, or wkid equals "0", there is no video. INVISIBLE
        // hides the icon but keeps its space, so titles stay aligned across rows.
        if(StringUtil.isNull(videoPath) || "0".equals(videoPath)){
            itemHolder.v3PaperresultRecommendContentPlayIv.setVisibility(View.INVISIBLE);
        }else {
            itemHolder.v3PaperresultRecommendContentPlayIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is then never called.
        return mList != null ? mList.size() :0 ;
    }

    public void setOnItemClickListener(DoubleOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.v3_paperresult_recommend_content_title_tv)
        TextView v3PaperresultRecommendContentTitleTv;

        @BindView(R.id.v3_paperresult_recommend_content_play_iv)
        ImageView v3PaperresultRecommendContentPlayIv;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Both views use this holder as their click listener; onClick tells them apart by view
            // id.
            v3PaperresultRecommendContentTitleTv.setOnClickListener(this);
            v3PaperresultRecommendContentPlayIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.v3_paperresult_recommend_content_play_iv:
                    if(onItemClickListener != null){
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the row
                        // has left the adapter, and the listener receives that value as is.
                        onItemClickListener.onItemOtherClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.v3_paperresult_recommend_content_title_tv:
                    if(onItemClickListener != null){
                        onItemClickListener.onItemTitleClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
