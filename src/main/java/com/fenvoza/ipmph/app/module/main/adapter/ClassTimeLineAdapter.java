/*
 * Shows a month-grouped timeline. Each row holds a vertical line, an optional month heading and a
 * nested list of that month's plans. onBindViewHolder resets the heading and the line's alignment
 * rules. It then shows the heading and aligns the line with the nested list when the entry has a
 * month. Finally it gives the nested RecyclerView a new ClassExamAdapter over the entry's DataX
 * list.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;
import com.fenvoza.ipmph.app.utils.DensityUtil;

import java.util.List;

public class ClassTimeLineAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<NewActivityListBean.DataBean> mList;

    LayoutInflater layoutInflater;
    /**
     * Overwritten on every bind, so these hold only the most recently bound position and entry,
     * not the row that was clicked or is visible.
     */
    private int position;
    NewActivityListBean.DataBean timeData;

    public ClassTimeLineAdapter(Context context, List<NewActivityListBean.DataBean> mData) {

        this.mContext = context;
        this.mList = mData;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_class_timeline, parent, false);
        return new ItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        this.position = position;
        timeData = mList.get(position);
        // The cast requires vLine's parent in item_class_timeline to be a RelativeLayout; any
        // other parent would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) itemHolder.vLine.getLayoutParams();
        // The title is hidden and both alignment rules are removed before the branches run, so a
        // recycled holder does not keep the heading or rules from an earlier row.
        itemHolder.rlTitle.setVisibility(View.GONE);
        layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
        // Position decides the branch. With three entries, 0 is first, 1 is middle (1 < 2) and 2
        // is last; with one entry, 0 takes the first branch. Only the middle and last branches set
        // a 20dp left margin, and the first branch leaves the margins unchanged.
        if (position == 0) {
            // Rows without a month keep the title hidden and the line rules cleared above.
            if (StringUtil.isNotEmpty(timeData.getMonth())) {
                itemHolder.rlTitle.setVisibility(View.VISIBLE);
                itemHolder.txtDateTime.setText(timeData.getMonth() + "");
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.classTitle);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.classTitle);
            }
        } else if (position < mList.size() - 1) {
            if (StringUtil.isNotEmpty(timeData.getMonth())) {
                layoutParams.setMargins(DensityUtil.dip2px(itemHolder.vLine.getContext(), 20),
                        DensityUtil.dip2px(itemHolder.vLine.getContext(), 0), 0, 0);
                itemHolder.rlTitle.setVisibility(View.VISIBLE);
                itemHolder.txtDateTime.setText(timeData.getMonth() + "");
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.classTitle);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.classTitle);
            }
        } else {
            if (StringUtil.isNotEmpty(timeData.getMonth())) {
                itemHolder.rlTitle.setVisibility(View.VISIBLE);
                itemHolder.txtDateTime.setText(timeData.getMonth() + "");
                layoutParams.setMargins(DensityUtil.dip2px(itemHolder.vLine.getContext(), 20),
                        DensityUtil.dip2px(itemHolder.vLine.getContext(), 0), 0, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.classTitle);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.classTitle);
            }
        }
        // The changed params are set again so the new rules and margin take effect in the layout.
        itemHolder.vLine.setLayoutParams(layoutParams);
        // Each bind creates a new layout manager and a new ClassExamAdapter for the nested list,
        // so every visible row gets its own child adapter over that month's plans.
        itemHolder.classTitle.setLayoutManager(new LinearLayoutManager(mContext));
        ClassExamAdapter classExamAdapter = new ClassExamAdapter(timeData.getDataX(), mContext);
        itemHolder.classTitle.setAdapter(classExamAdapter);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.txt_date_time)
        TextView txtDateTime;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.classTitle)
        RecyclerView classTitle;

        public ItemHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
