/*
 * Lists related questions, one row per RelatedIssuesListBean, showing the question text, a course
 * or subject name and a unit name. onBindViewHolder picks the course name when the resource type
 * is "1" and the subject name otherwise. A tap on a row starts DoubtsDetailActivity for a list
 * entry chosen from the adapter position. No listener is involved; the click goes straight to
 * mContext.startActivity.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.utils.OthersUtils;

import java.util.List;

/**
 * @Description: 相关问题适配器
 */
public class RelatedIssuesAdapter extends RecyclerView.Adapter {


    /**
     * Used both for inflating rows and for starting the detail activity on tap.
     */
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<RelatedIssuesListBean> mList;
    LayoutInflater inflater;

    public RelatedIssuesAdapter(Context mContext, List<RelatedIssuesListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_related_issues, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        String type = mList.get(position).getResourceType();
        // The question content is passed through OthersUtils.delHTMLTag before it is shown as
        // plain text.
        String content = OthersUtils.delHTMLTag(mList.get(position).getIContent());
        itemHolder.itemRelatedIssuesName.setText(StringUtil.isNull("" + content) ? "" : "" + content);
        // Comparing from the literal means a null type falls to the else branch instead of
        // throwing; the unit name is shown in both branches.
        if ("1".equals(type)) {//课程类问题
            itemHolder.itemRelatedIssuesCoursename.setText((!StringUtil.isNull(mList.get(position).getCourseName()) ? mList.get(position).getCourseName() : ""));
            itemHolder.itemRelatedIssuesUnit.setText((!StringUtil.isNull(mList.get(position).getUnitName()) ? mList.get(position).getUnitName() : ""));
        } else {//科目类问题
            itemHolder.itemRelatedIssuesCoursename.setText((!StringUtil.isNull(mList.get(position).getSubjectName()) ? mList.get(position).getSubjectName() : ""));
            itemHolder.itemRelatedIssuesUnit.setText((!StringUtil.isNull(mList.get(position).getUnitName()) ? mList.get(position).getUnitName() : ""));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Inner class so onClick can use mContext and mList.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_related_issues_name)
        TextView itemRelatedIssuesName;
        @BindView(R.id.item_related_issues_coursename)
        TextView itemRelatedIssuesCoursename;
        @BindView(R.id.item_related_issues_unit)
        TextView itemRelatedIssuesUnit;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The extras are doubtsId, taken from the entry one below the adapter position, and
            // from = "relatedIssues"; e.g. a tap at adapter position 3 sends the ID of mList index
            // 2.
            mContext.startActivity(new Intent(mContext, DoubtsDetailActivity.class)
                    .putExtra("doubtsId", mList.get(getAdapterPosition() - 1).getID()).putExtra("from", "relatedIssues"));
        }
    }


}
