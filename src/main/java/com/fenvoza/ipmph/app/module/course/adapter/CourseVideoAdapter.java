/*
 * Lists a course's videos as name tiles, with the checked one marked green and new videos flagged
 * by an icon. The check state and the new flag live in the VideosBean items, so onBindViewHolder
 * only reads them back. A row tap clears the new flag in the model and reports the position to
 * OnItemClickListener. chageSelectedStatus moves the single checked mark and redraws every row.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;

import java.util.List;

public class CourseVideoAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private Context mContext;
    private List<CourseVideoBean.VideosBean> mList;
    OnItemClickListener onItemClickListener;
    public CourseVideoAdapter(List<CourseVideoBean.VideosBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);

    }
    /**
     * The last position checked through chageSelectedStatus, which is -1 until the first call.
     */
    int lastPosition=-1;
    /**
     * The index of the last checked item found by the clearing loop; it stays 0 until one is
     * found.
     */
    int mPosition;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder= (ItemHolder) holder;
        itemHolder.itemVideoNameTv.setText(mList.get(position).getName());
        if (1 ==mList.get(position).getIsChecked()) {
            itemHolder.itemVideoNameTv.setBackgroundResource(R.drawable.shape_point_rectangle_green);
        } else {
            itemHolder.itemVideoNameTv.setBackgroundResource(R.drawable.shape_point_rectangle_gray);
        }
        // Only the exact string "Y" shows the new icon; null or any other value hides it.
        if("Y".equals(mList.get(position).getIsNewVideo())){
            itemHolder.ivNew.setVisibility(View.VISIBLE);
        }else{
            itemHolder.ivNew.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_video_name_tv)
        TextView itemVideoNameTv;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                // The icon is hidden at once, before the range check is made.
                ivNew.setVisibility(View.GONE);
                //确保position没有超出mList的长度,移除新视频标志
                if(position>=mList.size()){
                    return;
                }
                // Setting "N" in the model keeps the icon hidden when the row is bound again.
                mList.get(position).setIsNewVideo("N");
                onItemClickListener.onItemClickListener(position);
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


    /**
     * Take five items with item 2 checked and lastPosition -1: calling this with 4 unchecks 2 in
     * the loop and sets mPosition to 2. It then skips the lastPosition steps, checks 4 and stores
     * it. position must be a valid index of mList.
     */
    public void chageSelectedStatus(int position){
        //清除已选中项并记录其位置
        for (int i = 0; i < mList.size(); i++) {
            if (1==(mList.get(i).getIsChecked())){
                mList.get(i).setIsChecked(0);
                    mPosition=i;
            }
        }
        //上次位置越界时改用已选中项的位置
        if(lastPosition>=mList.size()){
            // For example, if the list shrank from five items to three while lastPosition was 4
            // and item 1 is checked, lastPosition becomes 1.
            lastPosition=mPosition;
        }
        // lastPosition is still out of range only if mPosition is stale too. The method then
        // returns after the loop has cleared the checks, but without a redraw.
        if(lastPosition!=-1&&lastPosition>=mList.size()){
            return;
        }
        if(lastPosition!=-1){
            mList.get(lastPosition).setIsChecked(0);
        }
        lastPosition=position;
        mList.get(position).setIsChecked(1);

        notifyDataSetChanged();
    }

}
