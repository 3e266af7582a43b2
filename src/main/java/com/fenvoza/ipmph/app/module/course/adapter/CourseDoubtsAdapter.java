/*
 * Shows a list of RelatedIssuesListBean entries as rows with content, unit name, user name, add
 * time and a status text whose color marks one particular status. onCreateViewHolder inflates
 * item_course_doubts into an ItemHolder, whose views ButterKnife fills. onBindViewHolder copies
 * the item at the position into those views. getItemCount sizes the list from the caller's list.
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

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.utils.OthersUtils;

import java.util.List;

public class CourseDoubtsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so changes to it show once the adapter is notified.
     * A null list counts as zero rows.
     */
    private List<RelatedIssuesListBean> mList;
    private Context mContext;
    LayoutInflater inflater;

    public CourseDoubtsAdapter(List<RelatedIssuesListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_course_doubts, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String state = mList.get(position).getRStatus();
        ItemHolder itemHolder = ((ItemHolder) holder);
        // Each text falls back to an empty string when StringUtil.isNull flags the value, so a
        // reused row never keeps the previous item's text. The content goes through
        // OthersUtils.delHTMLTag before it is shown.
        itemHolder.itemCourseDoubtsNameTv.setText(StringUtil.isNull(mList.get(position).getIContent()) ? "" : OthersUtils.delHTMLTag(mList.get(position).getIContent()));
        itemHolder.moduleAcDoubtsDetailUnitName.setText(StringUtil.isNull(mList.get(position).getUnitName()) ? "" : mList.get(position).getUnitName());
        itemHolder.itemCourseDoubtsAdduser.setText(StringUtil.isNull(mList.get(position).getUserName()) ? "" : mList.get(position).getUserName());
        itemHolder.itemCourseDoubtsApplyDate.setText(StringUtil.isNull(mList.get(position).getAddTime()) ? "" : mList.get(position).getAddTime());
        itemHolder.itemCourseDoubtsApplyStatus.setText(state);
        // Both branches set a color because holders are reused. Without the else, a row that once
        // showed the matching status would keep the highlight. A null state compares false here
        // and gets the normal color.
        if ("已回复".equals(state)) {
            itemHolder.itemCourseDoubtsApplyStatus.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        } else {
            itemHolder.itemCourseDoubtsApplyStatus.setTextColor(mContext.getResources().getColor(R.color.c_course_content_text));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_doubts_name_tv)
        TextView itemCourseDoubtsNameTv;
        @BindView(R.id.module_ac_doubts_detail_unit_name)
        TextView moduleAcDoubtsDetailUnitName;
        @BindView(R.id.item_course_doubts_adduser)
        TextView itemCourseDoubtsAdduser;
        @BindView(R.id.item_course_doubts_apply_status)
        TextView itemCourseDoubtsApplyStatus;
        @BindView(R.id.item_course_doubts_apply_date)
        TextView itemCourseDoubtsApplyDate;

        public ItemHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
