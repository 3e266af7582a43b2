/*
 * Lists course entries as a flat RecyclerView of name rows, and tapping a row opens
 * CourseCatalogActivity with that entry's type, ID and name as extras. The list is held by
 * reference, so changes the caller makes to it show only after the caller notifies the adapter.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;

import java.util.List;

public class ExamPointsAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private Context mContext;
    private List<CourseBean.DataBean> mList;

    public ExamPointsAdapter(Context context, List<CourseBean.DataBean> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.item_exam_point, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(inflate);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder= (ItemHolder) viewHolder;
        // Appending an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        itemHolder.examPointName.setText(mList.get(i).getName()+"");

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built before the data arrives.
        if (mList != null)
            return mList.size();
        else return 0;
    }


    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.examPointName)
        TextView examPointName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each extra reads the row's current adapter position, so the values come from the
            // entry now at that position rather than the one bound earlier.
            mContext.startActivity(new Intent(mContext, CourseCatalogActivity.class)
            .putExtra("courseType", mList.get(getAdapterPosition()).getType())
                    .putExtra("courseId", mList.get(getAdapterPosition()).getID())
                    .putExtra("stageID", "")
                    .putExtra("courseName", mList.get(getAdapterPosition()).getName()));
        }
    }
}
