/*
 * Lists the courses of an activity plan, with the course name and a two-line start label in each
 * row. Tapping that label reports the row's position to the listener registered through
 * setCourseOnItemClickListener. What happens next is left to that listener.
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
import com.fenvoza.ipmph.app.bean.ActivityPlanDetailBean;

import java.util.List;

public class CourseLearnAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ActivityPlanDetailBean.DataBean.CourseBean> courseList;

    LayoutInflater layoutInflater;
    public CourseLearnAdapter(Context context, List<ActivityPlanDetailBean.DataBean.CourseBean> list) {
        this.mContext = context;
        this.courseList=list;
        layoutInflater=LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_course_learn,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder=(ItemHolder)holder;
        itemHolder.courseLearnName.setText(""+ courseList.get(position).getName());
        // The HTML <br> splits the label across two lines in the text view.
        itemHolder.courseLearnTv.setText(Html.fromHtml("开始<br>学习"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return courseList!=null?courseList.size():0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.courseLearnTv)
        TextView courseLearnTv;
        @BindView(R.id.courseLearnName)
        TextView courseLearnName;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the start label listens for taps. A tap elsewhere on the row does nothing.
            courseLearnTv.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
         // With no listener registered, taps are ignored.
         if (courseOnItemClickListener!=null){
             // The position passed is -1 when the holder currently has no position in the adapter.
             courseOnItemClickListener.courseClick(this.getAdapterPosition());
         }
        }
    }

    CourseOnItemClickListener courseOnItemClickListener;

    /**
     * Replaces any earlier listener. Passing null stops click reports.
     */
    public void setCourseOnItemClickListener(CourseOnItemClickListener courseOnItemClickListener) {
        this.courseOnItemClickListener = courseOnItemClickListener;
    }

    /**
     * Receives the adapter position of the row whose start label was tapped.
     */
    public interface CourseOnItemClickListener{
        void courseClick(int position);
    }




}
