/*
 * Lists playback speed options from a SpeedBean in a RecyclerView and marks the checked option
 * with a highlighted background. A row click reports its adapter position to the registered
 * listener and stores it in lastPos. chageSelectedStatus then clears every checked flag, checks
 * the chosen entry and redraws the whole list. The speed entries are the shared state: binding
 * reads their checked flags and chageSelectedStatus rewrites them.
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

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.SpeedBean;

/**
 * <p>
 *     视频倍速调节适配器
 * </p>
 */

public class SpeedAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater inflater;

    SpeedItemClickListener speedItemClickListener;

    /**
     * Index of the last entry found checked during chageSelectedStatus; it becomes the fallback
     * when lastPos is out of range.
     */
    int mPosition;
    //保存上一次选中的位置
    int lastPos = 0;

    SpeedBean speedItem;

    public SpeedAdapter(SpeedBean speedBean,Context context){
        speedItem = speedBean;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_speed,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder) holder;

        itemHolder.speedItemTv.setText(speedItem.getData().get(position).getSpeed());

        // The background follows only the entry's checked flag, and unchecked rows are set to
        // transparent so a recycled view does not keep an old highlight.
        if (speedItem.getData().get(position).isIsChecked()) {//选中
            itemHolder.speedItemTv.setBackgroundResource(R.drawable.beisu_choose_bg);
        } else {
            itemHolder.speedItemTv.setBackgroundResource(R.color.full_transparent);
        }

    }

    @Override
    public int getItemCount() {
        // A null bean gives an empty list, but getData() itself must not be null.
        return speedItem==null? 0: speedItem.getData().size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.speed_item_tv)
        TextView speedItemTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (speedItemClickListener != null) {
                speedItemClickListener.onItemClickListener(getAdapterPosition());
            }

            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
            // bound position, which is why chageSelectedStatus tests lastPos against -1.
            lastPos = getAdapterPosition();//记录当前选中的位置
        }
    }

    public interface SpeedItemClickListener{
        void onItemClickListener(int position);
    }

    public void setSpeedItemClickListener(SpeedItemClickListener speedItemClickListener) {
        this.speedItemClickListener = speedItemClickListener;
    }

    /**
     * pos must be a valid index into getData(), or get throws. Example: with entries 0 to 3 and
     * entry 1 checked, calling with 3 unchecks entry 1, records mPosition as 1, sets lastPos to 3
     * and checks entry 3, and the full refresh restyles every row.
     */
    public void chageSelectedStatus(int pos){


        for (int i = 0; i < speedItem.getData().size(); i++) {
            if (speedItem.getData().get(i).isIsChecked()) {
                speedItem.getData().get(i).setIsChecked(false);
                mPosition = i;
            }
        }

        // If the list has shrunk since lastPos was stored, lastPos falls back to the last checked
        // index so the get below stays in range.
        if (lastPos >= speedItem.getData().size()) {
            lastPos = mPosition;
        }

        if (lastPos != -1) {
            speedItem.getData().get(lastPos).setIsChecked(false);
        }

        this.lastPos = pos;
        speedItem.getData().get(pos).setIsChecked(true);
        notifyDataSetChanged();
    }
}
