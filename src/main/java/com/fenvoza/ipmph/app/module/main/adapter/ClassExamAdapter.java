/*
 * Shows the class plans of one timeline month as list rows, each with a plan part and an optional
 * report part, and opens the matching detail screen on a tap. Each row is inflated from
 * item_activity_test, and ButterKnife binds its views into ItemHolder. onBindViewHolder fills the
 * texts from the list entry at that position. The holder registers itself as the click listener
 * for both parts and reads the entry again at click time to build the Intent extras.
 * ClassTimeLineAdapter creates one of these for every month row it binds.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassPlanDetailActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassReportDetailActivity;

import java.util.List;

public class ClassExamAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The list is kept by reference and is not copied, so later changes to it appear only after
     * the adapter is notified; a null list is shown as zero rows.
     */
    private List<NewActivityListBean.DataBean.DataBeanX> mList;
    LayoutInflater layoutInflater;

    public ClassExamAdapter(List<NewActivityListBean.DataBean.DataBeanX> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_activity_test, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = ((ItemHolder) holder);
        NewActivityListBean.DataBean.DataBeanX dataBeanX = mList.get(position);
        // Every value is appended to "" before display, so a null field appears as the text "null"
        // instead of causing an exception.
        itemHolder.classPlanTv.setText(mContext.getResources().getString(R.string.class_plan));
        itemHolder.classPlanName.setText(dataBeanX.getName() + "");
        itemHolder.classPlanDate.setText(dataBeanX.getBeginTime() + "");
        // The report part is shown only when a report id is present; otherwise it is hidden, so
        // the row shows the plan alone.
        if (StringUtil.isNotEmpty(dataBeanX.getReportID())) {
            itemHolder.classReport.setVisibility(View.VISIBLE);
            itemHolder.classReportTv.setText(mContext.getResources().getString(R.string.class_report));
            itemHolder.classReportDate.setText(dataBeanX.getReportCreateTime() + "");
            itemHolder.classReportName.setText(dataBeanX.getReportName() + "");
        } else {
            // This must be set explicitly because holders are recycled: a row without a report may
            // reuse a holder whose report part was left VISIBLE by an earlier row.
            itemHolder.classReport.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Non-static inner class, so it can use the adapter's mContext and mList when it is clicked.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.classPlan)
        LinearLayout classPlan;
        @BindView(R.id.classReport)
        LinearLayout classReport;
        @BindView(R.id.classPlanTv)
        TextView classPlanTv;
        @BindView(R.id.classPlanName)
        TextView classPlanName;
        @BindView(R.id.classPlanDate)
        TextView classPlanDate;
        @BindView(R.id.classReportTv)
        TextView classReportTv;
        @BindView(R.id.classReportName)
        TextView classReportName;
        @BindView(R.id.classReportDate)
        TextView classReportDate;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both clickable parts share this single listener, and onClick tells them apart by
            // view id.
            classPlan.setOnClickListener(this);
            classReport.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.classPlan:
                    // getAdapterPosition is read when the click happens, not at bind time, so the
                    // extras come from the item currently shown at that position.
                    mContext.startActivity(new Intent(mContext, ClassPlanDetailActivity.class)
                            .putExtra("planId", mList.get(getAdapterPosition()).getID() + "")
                            .putExtra("planName", mList.get(getAdapterPosition()).getName() + ""));
                    break;
                case R.id.classReport:
                    // The report screen gets the plan id as well as the report id, report name and
                    // small class id, each turned into a string.
                    mContext.startActivity(new Intent(mContext, ClassReportDetailActivity.class)
                            .putExtra("planId", mList.get(getAdapterPosition()).getID() + "")
                            .putExtra("reportId", mList.get(getAdapterPosition()).getReportID() + "")
                            .putExtra("reportName", mList.get(getAdapterPosition()).getReportName() + "")
                            .putExtra("smallClassId", mList.get(getAdapterPosition()).getSmallClassID() + ""));
                    break;
                default:
                    break;
            }
        }
    }
}
