/*
 * Shows a list of user questions in a RecyclerView and opens a detail or related-issues screen
 * when a row is tapped. Each row is bound from one RelatedIssuesListBean. Empty course or unit
 * names hide their rows, and the reply status picks the icon and text colour. ItemHolder reads
 * mList and mContext from the enclosing adapter, so the list the adapter was built with is also
 * the one the click handlers read IDs from.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.module.course.activity.RelatedIssuesActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.widget.HtmlImageGetter;

import java.util.List;

public class DoubtsAdapter extends RecyclerView.Adapter {

    private List<RelatedIssuesListBean> mList;
    private Context mContext;

    public DoubtsAdapter(List<RelatedIssuesListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing false inflates with the parent's layout params but leaves attaching to
        // RecyclerView.
        View view = inflater.inflate(R.layout.item_doubts, viewGroup, false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // The question text is parsed as HTML. HtmlImageGetter receives the target TextView along
        // with the size arguments, so inline images are loaded against that view.
        holder.itemDoubtsNameTv.setText(Html.fromHtml(mList.get(i).getIContent(), new HtmlImageGetter(mContext, holder.itemDoubtsNameTv, true, 45, 45), null));
        String courseName = mList.get(i).getCourseName();
        // Both branches set visibility because holders are recycled, so a row shown for one item
        // must be hidden again for the next. The same pattern applies to the unit row below.
        if (StringUtil.isEmpty(courseName)) {
            holder.llDoubtsCourseName.setVisibility(View.GONE);
        } else {
            holder.llDoubtsCourseName.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the value into a String before setText.
            holder.itemDoubtsCourseName.setText("" + courseName);
        }
        if (StringUtil.isEmpty(mList.get(i).getUnitName())) {
            holder.llDoubtsUnitName.setVisibility(View.GONE);
        } else {
            holder.llDoubtsUnitName.setVisibility(View.VISIBLE);
            holder.itemDoubtsUnitName.setText("" + mList.get(i).getUnitName());
        }
        // Only the exact string "0" hides the related-issues link; any other value, including
        // null, shows it.
        if ("0".equals(mList.get(i).getIsExistRelated())) {
            holder.itemDoubtsRelatedIssues.setVisibility(View.GONE);
        } else {
            holder.itemDoubtsRelatedIssues.setVisibility(View.VISIBLE);
        }

        //是否回复
        if ("已回复".equals(mList.get(i).getRStatus())) {
            // All three status branches show llUp and hide llDown. They differ only in the status
            // icon and the question text colour, and the second branch also fills in the reject
            // reason.
            holder.llUp.setVisibility(View.VISIBLE);
            holder.llDown.setVisibility(View.GONE);
            holder.itemDoubtsRelatedIssuesReplayStatus.setImageResource(R.mipmap.replied_icon);
            holder.itemDoubtsNameTv.setTextColor(mContext.getResources().getColor(R.color.issues_text_color));
        } else if ("已退回".equals(mList.get(i).getRStatus())) {
            holder.llUp.setVisibility(View.VISIBLE);
            holder.llDown.setVisibility(View.GONE);
            holder.itemDoubtsRelatedIssuesReplayStatus.setImageResource(R.mipmap.return_icon);
            holder.itemDoubtsBackReson.setText("" + mList.get(i).getRejectReason());
            holder.itemDoubtsNameTv.setTextColor(mContext.getResources().getColor(R.color.c_course_content_text));
        } else {
            holder.llUp.setVisibility(View.VISIBLE);
            holder.llDown.setVisibility(View.GONE);
            holder.itemDoubtsRelatedIssuesReplayStatus.setImageResource(R.mipmap.unreplied_icon);
            holder.itemDoubtsNameTv.setTextColor(mContext.getResources().getColor(R.color.issues_text_color));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Inner (non-static) class so the click handler can reach mList and mContext.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_doubts_name_tv)
        TextView itemDoubtsNameTv;
        @BindView(R.id.item_doubts_course_name)
        TextView itemDoubtsCourseName;
        @BindView(R.id.item_doubts_unit_name)
        TextView itemDoubtsUnitName;
        @BindView(R.id.item_doubts_related_issues)
        TextView itemDoubtsRelatedIssues;
        @BindView(R.id.item_doubts_related_issues_replay_status)
        ImageView itemDoubtsRelatedIssuesReplayStatus;
        @BindView(R.id.ll_up)
        LinearLayout llUp;
        @BindView(R.id.ll_down)
        LinearLayout llDown;
        @BindView(R.id.ll_doubts_course_name)
        LinearLayout llDoubtsCourseName;
        @BindView(R.id.ll_doubts_unit_name)
        LinearLayout llDoubtsUnitName;
        @BindView(R.id.item_doubts_back_reson)
        TextView itemDoubtsBackReson;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the whole row and the related-issues text use this holder as their listener,
            // and onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            itemDoubtsRelatedIssues.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // adapter positions are offset by one relative to mList
            switch (v.getId()) {
                case R.id.item_doubts_related_issues:
                    // The holder position is looked up at click time, not bind time. For example,
                    // a tap at adapter position 3 reads mList.get(2) and passes its ID as
                    // "quesId".
                    mContext.startActivity(new Intent(mContext, RelatedIssuesActivity.class).putExtra("quesId", mList.get(getAdapterPosition() - 1).getID()));
                    break;
                default:
                    // Any click that is not on the related-issues text opens the detail screen,
                    // passing the item's ID and its isExistRelated flag.
                    mContext.startActivity(new Intent(mContext, DoubtsDetailActivity.class)
                            .putExtra("doubtsId", mList.get(getAdapterPosition() - 1).getID())
                            .putExtra("isExistRelated", mList.get(getAdapterPosition() - 1).getIsExistRelated()));
                    break;
            }
        }
    }

}
