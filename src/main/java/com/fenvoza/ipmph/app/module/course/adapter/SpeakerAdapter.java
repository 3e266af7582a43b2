/*
 * Shows one row per speaker, with the name and a logo loaded by Glide. onCreateViewHolder inflates
 * item_speaker into an ItemHolder bound by ButterKnife, and onBindViewHolder fills it from
 * speakerList at the row's position. A tap passes the adapter position to the listener given
 * through setSpeakerOnItemClick.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;

import java.util.List;

/**
 * @Description: 演讲者适配器
 */
public class SpeakerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<CommonCourseBean.DataBean.SpeakersBean> speakerList;
    /**
     * ItemHolder calls it without a null check, so it must be set before any row can be tapped.
     */
    OnItemClickListener onItemClick;
    LayoutInflater inflater;

    public SpeakerAdapter(Context mContext, List<CommonCourseBean.DataBean.SpeakersBean> speakerList) {
        this.mContext = mContext;
        this.speakerList = speakerList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_speaker,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Concatenating with "" makes the text a String for any name type; a null name shows as
        // "null".
        itemHolder.itemSpeakerNameTv.setText(""+speakerList.get(position).getName());
        // The logo is decoded as a bitmap, and default_special_icon is shown both while it loads
        // and if the load fails.
        Glide.with(mContext).load(speakerList.get(position).getLogoFile()).asBitmap()
                .placeholder(R.mipmap.default_special_icon).error(R.mipmap.default_special_icon)
                .into(itemHolder.itemSpeakerIv);
    }

    @Override
    public int getItemCount() {
        return speakerList==null?0:speakerList.size();
    }

    public void setSpeakerOnItemClick(OnItemClickListener onItemClick){
        this.onItemClick = onItemClick;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.item_speaker_iv)
        SelectableRoundedImageView itemSpeakerIv;
        @BindView(R.id.item_speaker_name_tv)
        TextView itemSpeakerNameTv;

        public ItemHolder(View itemview) {
            super(itemview);
            // Fills itemSpeakerIv and itemSpeakerNameTv through the generated
            // ItemHolder_ViewBinding.
            ButterKnife.bind(this,itemview);
            itemview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the raw adapter position to the listener from setSpeakerOnItemClick.
            onItemClick.onItemClickListener(getAdapterPosition());
        }
    }
}
