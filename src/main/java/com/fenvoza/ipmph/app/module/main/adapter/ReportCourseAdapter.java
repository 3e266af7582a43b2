/*
 * Lists the courses of an activity report, one row per CourseBean showing its name and completion
 * percentage. The constructor keeps the given list and an inflater. onCreateViewHolder inflates
 * item_report_course into an ItemHolder bound by ButterKnife, and onBindViewHolder fills its two
 * text views from the bean at that position. A null list yields zero rows.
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

public class ReportCourseAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ActivityReportDetailBean.DataBean.CourseBean> mCourseList;
    LayoutInflater layoutInflater;

    public ReportCourseAdapter(Context context, List<ActivityReportDetailBean.DataBean.CourseBean> list) {
        this.mContext = context;
        this.mCourseList = list;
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
        // The empty-string prefix shows a missing name as "null" rather than throwing.
        itemHolder.nameTv.setText("" + mCourseList.get(position).getName());
        // Html.fromHtml colors only the value and % sign with #2DD19E. A finish value of 75 shows
        // 完成度：75%, with just 75% colored.
        itemHolder.progressTv.setText(Html.fromHtml("完成度：<font color='#2DD19E'>"
                + mCourseList.get(position).getFinishCourse() + "%</font>"));
    }

    @Override
    public int getItemCount() {
        return mCourseList != null ? mCourseList.size() : 0;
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
