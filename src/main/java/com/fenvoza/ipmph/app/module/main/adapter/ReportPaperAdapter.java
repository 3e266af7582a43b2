/*
 * Lists the exam papers of an activity report, one row per PaperBean showing its name and highest
 * score. It reuses the item_report_course row layout, so its ItemHolder binds the same progressTv
 * and nameTv ids as the course list. The constructor keeps the list and an inflater, and
 * onBindViewHolder fills both views from the bean at that position. A null list yields zero rows.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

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

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ActivityReportDetailBean;

import java.util.List;

public class ReportPaperAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ActivityReportDetailBean.DataBean.PaperBean> mPaperList;
    LayoutInflater layoutInflater;

    public ReportPaperAdapter(Context context, List<ActivityReportDetailBean.DataBean.PaperBean> list) {
        this.mContext = context;
        this.mPaperList = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = layoutInflater.inflate(R.layout.item_report_course,
                parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.nameTv.setText("" + mPaperList.get(position).getName());
        // Only the score and the 分 unit sit inside the #F02E2E font tag. A score of 88 shows
        // 最高分：88分, with just 88分 colored.
        itemHolder.progressTv.setText(Html.fromHtml("最高分：<font color='#F02E2E'>"
                + mPaperList.get(position).getScore() + "分</font>"));
    }

    @Override
    public int getItemCount() {
        return mPaperList != null ? mPaperList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressTv)
        TextView progressTv;
        @BindView(R.id.nameTv)
        TextView nameTv;

        public ItemHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
