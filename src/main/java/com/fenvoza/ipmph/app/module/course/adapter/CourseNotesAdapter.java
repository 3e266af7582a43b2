/*
 * Shows CourseNotesListBean.DataBean entries as rows with a title, an add time and note text.
 * onCreateViewHolder inflates item_course_note into an ItemHolder bound by ButterKnife.
 * onBindViewHolder fills the three texts for the position. getItemCount uses the caller's list,
 * which is kept by reference.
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
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.utils.OthersUtils;

import java.util.List;

public class CourseNotesAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private List<CourseNotesListBean.DataBean> mList;
    LayoutInflater inflater;

    public CourseNotesAdapter(Context context, List<CourseNotesListBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_course_note, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = ((ItemHolder) holder);
        itemHolder.itemCourseNoteTitle.setText(mList.get(position).getName());
        // A TextView only runs a marquee while it is selected, so this matters when the layout
        // asks for marquee ellipsizing of the title.
        itemHolder.itemCourseNoteTitle.setSelected(true);
        itemHolder.itemCourseNoteAddTime.setText(StringUtil.subString(mList.get(position).getAddTime(), 11));
        // The note goes through OthersUtils.delHTMLTag before display, while the title is shown as
        // stored.
        itemHolder.itemCourseNoteDetailTv.setText(OthersUtils.delHTMLTag(mList.get(position).getNote()));
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_note_title)
        TextView itemCourseNoteTitle;
        @BindView(R.id.item_course_note_add_time)
        TextView itemCourseNoteAddTime;
        @BindView(R.id.item_course_note_detail_tv)
        TextView itemCourseNoteDetailTv;

        public ItemHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
