/*
 * Shows one row per LearnRateBean.DataBean entry, with the course name, percent complete, a
 * circular progress ring, the source class and studied or remaining days. onCreateViewHolder
 * inflates item_learning_rate into an ItemHolder whose views ButterKnife fills, and
 * onBindViewHolder writes every view from mList at the given position. Holders are recycled, so
 * each bind resets the visibility and ring colour that an earlier row may have changed. A tap on a
 * row reports its adapter position to the listener set through setOnItemClickListener.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.LearnRateBean;

import java.util.List;

/**
 * @Description: 学习进度适配器
 */
public class LearnRateAdapter extends RecyclerView.Adapter {

    /**
     * Used only to read the yellow and red ring colours from resources.
     */
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    private List<LearnRateBean.DataBean> mList;
    /**
     * Package-visible so ItemHolder can read it; while null, taps are ignored.
     */
    OnItemClickListener onItemClickListener;
    LayoutInflater inflater;

    public LearnRateAdapter(Context mContext, List<LearnRateBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_learning_rate, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        //课程名字
        itemHolder.itemLearningRateCoachclassName.setText(mList.get(position).getCourseName() + "");
        // The schedule is a string inserted into HTML, e.g. "45" renders a coloured "45%" with
        // "完成度" on the next line.
        String htmlText = "<font color='#F67E6B'>"+mList.get(position).getTotalSchedule()+"%</font><br>完成度";
        itemHolder.itemLearningRateCoachclassProgress.setText(Html.fromHtml(htmlText));//进度
        //结束时间
        String endTime = mList.get(position).getEndTime();
        //来源
        itemHolder.itemLearningRateCoachclassResource.setVisibility(View.VISIBLE);
        itemHolder.itemLearningRateCoachclassResource.setText("来源:" + (!StringUtil.isNull(mList.get(position).getClassName()) ? mList.get(position).getClassName() : ""));

        // The view was made visible just above because a recycled holder may still be GONE from an
        // earlier row; it is hidden again here only when the class name is null or empty.
        if (StringUtil.isNull(mList.get(position).getClassName()))
            itemHolder.itemLearningRateCoachclassResource.setVisibility(View.GONE);
        // Yellow is set on every bind so a ring turned red by a zero or missing-end-time row does
        // not carry over.
        itemHolder.itemLearningRateCoachclassSchedule.setProgressStartColor(mContext.getResources().getColor(R.color.main_yellow));
        // getTotalSchedule must hold a plain integer string such as "45"; anything else makes
        // parseInt throw NumberFormatException.
        itemHolder.itemLearningRateCoachclassSchedule.setProgress(Integer.parseInt(mList.get(position).getTotalSchedule()));//进度条

        // A schedule of "0" still draws a 1-unit sliver, in red, so the ring is never blank.
        if (Integer.parseInt(mList.get(position).getTotalSchedule()) == 0) {
            itemHolder.itemLearningRateCoachclassSchedule.setProgress(1);
            itemHolder.itemLearningRateCoachclassSchedule.setProgressStartColor(mContext.getResources().getColor(R.color.main_red));
        }


        // A missing end time overrides the schedule: even "60" is shown as a red sliver and "0%",
        // the studied text says no end time is set, and the remaining-days view is hidden.
        if (StringUtil.isEmpty(endTime)) {
            itemHolder.itemLearningRateCoachclassSchedule.setProgressStartColor(mContext.getResources().getColor(R.color.main_red));
            itemHolder.itemLearningRateCoachclassSchedule.setProgress(1);
            itemHolder.itemLearningRateCoachclassProgress.setText(Html.fromHtml("<font color='#F67E6B'>0%</font><br>完成度"));//0%
            itemHolder.itemLearningRateCoachclassStudied.setText("未设置结束时间");
            itemHolder.itemLearningRateCoachclassNotstudy.setVisibility(View.GONE);
        } else {
            // Re-shown because a recycled holder may have been hidden by the missing-end-time
            // branch.
            itemHolder.itemLearningRateCoachclassNotstudy.setVisibility(View.VISIBLE);
            itemHolder.itemLearningRateCoachclassStudied.setText("已学：" + mList.get(position).getStudyDays() + "天");//已学
            itemHolder.itemLearningRateCoachclassNotstudy.setText("剩余：" + mList.get(position).getRemainingDays() + "天");//剩余
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty RecyclerView rather than an exception.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Non-static, so the click handler can read the adapter's onItemClickListener.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_learning_rate_coachclass_schedule)
        CircleProgressBar itemLearningRateCoachclassSchedule;
        @BindView(R.id.item_learning_rate_coachclass_progress)
        TextView itemLearningRateCoachclassProgress;
        @BindView(R.id.item_learning_rate_coachclass_name)
        TextView itemLearningRateCoachclassName;
        @BindView(R.id.item_learning_rate_coachclass_resource)
        TextView itemLearningRateCoachclassResource;
        @BindView(R.id.item_learning_rate_coachclass_studied)
        TextView itemLearningRateCoachclassStudied;
        @BindView(R.id.item_learning_rate_coachclass_notstudy)
        TextView itemLearningRateCoachclassNotstudy;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ItemHolder_ViewBinding; the fields
            // are null before this call.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // removed or awaiting layout; such taps are dropped instead of being forwarded.
                if (position < 0) {
                    return;
                }
                onItemClickListener.onItemClickListener(position);
            }
        }
    }
}
