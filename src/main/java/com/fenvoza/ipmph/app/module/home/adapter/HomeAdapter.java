/*
 * Builds the home screen list, where each row is a titled section whose nested RecyclerView shows
 * the data list of one IndexListBean. onBindViewHolder picks the section's look from the bean's
 * type string, creates a fresh layout manager and child adapter for the nested list on every bind,
 * and wires the section's header buttons. The course section's sort icon flips a flag held on the
 * adapter itself and reports each click through CourseFilterListener. That listener only takes
 * effect on rows bound after it is set.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.MarginUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.module.course.activity.SelectCourseCenterActivity;
import com.fenvoza.ipmph.app.module.message.activity.AdvisoryListActivity;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHodler> {
    private Context mContext;
    /**
     * Held by reference, not copied; the row count and each row's type and data are read from it
     * at bind time, so the caller's later changes show up after a notify call.
     */
    private List<IndexListBean> mList;
    private LayoutInflater inflater;
    /**
     * Each of these four holds only the child adapter created by the latest bind of its section
     * type; an earlier one is replaced, not reused.
     */
    HomeChildMyClassAdapter mClassAdapter;
    HomeChildMyCourseAdapter mCourseAdapter;
    HomeChildNewsAdapter mNewsdAdapter;
    HomeChildRecommendAdapter mRecommendAdapter;
    /**
     * Shared by every course row: true means the next filter click shows the descending icon,
     * false means it shows the ascending one.
     */
    boolean courseSort=true;//课程排序
    private CourseFilterListener mCourseFilterListener;

    public HomeAdapter(Context context, List<IndexListBean> indexListBeans){
        this.mContext=context;
        this.mList=indexListBeans;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HomeAdapter.ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same container layout whatever its type; the per-type look is
        // applied in onBindViewHolder.
        View view= inflater.inflate(R.layout.adapter_home_father,parent,false);
        return new ViewHodler(view);
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // The type string chooses the branch: "class", "course" and "recommend" must match
        // exactly, and any other value, null included, falls into the news branch.
        String type=mList.get(position).getType();
        if (TextUtils.equals(type,"class")){
            // A class row with null or empty data hides its whole section; getData is cast to a
            // raw List, so a non-List value would throw ClassCastException.
            if(mList.get(position).getData() == null || ((List) mList.get(position).getData()).size() == 0){
                holder.rlParent.setVisibility(View.GONE);
            }else {
                holder.rlParent.setVisibility(View.VISIBLE);
            }
            holder.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.color.full_transparent));
            MarginUtil.setMargins(holder.lvHomeChild,0,0,0,0);
            holder.tvLvHomeTitle.setText("我的班级");
            holder.vLvHome.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gradient_green));
            holder.tvLvHomeMore.setVisibility(View.INVISIBLE);
            // Class cards scroll horizontally, laid out by a new manager created on every bind.
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            manager.setAutoMeasureEnabled(true);
            holder.lvHomeChild.setLayoutManager(manager);
            mClassAdapter = new HomeChildMyClassAdapter(mContext,(List) mList.get(position).getData());
            holder.lvHomeChild.setAdapter(mClassAdapter);
            holder.ivFilter.setVisibility(View.GONE);
        }else if(TextUtils.equals(type,"course")){
            if(mList.get(position).getData() == null || ((List) mList.get(position).getData()).size() == 0){
                holder.rlParent.setVisibility(View.VISIBLE);
            }else {
                holder.rlParent.setVisibility(View.VISIBLE);
            }
            holder.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.color.full_transparent));
            MarginUtil.setMargins(holder.lvHomeChild,0,0,0,0);
            holder.tvLvHomeTitle.setText("我的课程");
            holder.vLvHome.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gradient_blue));
            holder.tvLvHomeMore.setVisibility(View.INVISIBLE);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            manager.setAutoMeasureEnabled(true);
            holder.lvHomeChild.setLayoutManager(manager);
            mCourseAdapter = new HomeChildMyCourseAdapter(mContext,(List) mList.get(position).getData());
            holder.lvHomeChild.setAdapter(mCourseAdapter);
            // The sort icon appears only past six courses: 7 items show it, while 6 items, an
            // empty list or null data hide it.
            if(mList.get(position).getData() == null || ((List) mList.get(position).getData()).size() <= 6){
                holder.ivFilter.setVisibility(View.GONE);
            }else{
                holder.ivFilter.setVisibility(View.VISIBLE);
            }
            // The click listener is attached only if a filter listener was set before this bind;
            // otherwise the holder's existing click listener is left as it was.
            if (mCourseFilterListener!=null){
                holder.ivFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon and the flag flip together: starting from true, the first click
                        // shows the descending icon and sets false, and the second shows ascending
                        // and sets true again; the callback runs after the flag has changed.
                        if (courseSort){
                            holder.ivFilter.setImageResource(R.mipmap.ico_home_course_desc);
                        }else {
                            holder.ivFilter.setImageResource(R.mipmap.ico_home_course_asc);
                        }
                        courseSort=!courseSort;
                        mCourseFilterListener.onFilterClick();
                    }
                });
            }
        }else if(TextUtils.equals(type,"recommend")){
            if(mList.get(position).getData() == null || ((List) mList.get(position).getData()).size() == 0){
                holder.rlParent.setVisibility(View.VISIBLE);
            }else {
                holder.rlParent.setVisibility(View.VISIBLE);
            }
            holder.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.color.full_transparent));
            MarginUtil.setMargins(holder.lvHomeChild,0,0,0,0);
            holder.tvLvHomeTitle.setText("推荐课程");
            holder.vLvHome.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gradient_red));
            holder.tvLvHomeMore.setVisibility(View.VISIBLE);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);
            holder.lvHomeChild.setLayoutManager(manager);
            mRecommendAdapter = new HomeChildRecommendAdapter(mContext,(List) mList.get(position).getData(),"0");
            holder.lvHomeChild.setAdapter(mRecommendAdapter);
            // The more link opens SelectCourseCenterActivity using the context passed to the
            // constructor.
            holder.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SelectCourseCenterActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.ivFilter.setVisibility(View.GONE);
        }else {
            if(mList.get(position).getData() == null || ((List) mList.get(position).getData()).size() == 0){
                holder.rlParent.setVisibility(View.VISIBLE);
            }else {
                holder.rlParent.setVisibility(View.VISIBLE);
            }
            holder.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_wihte));
            holder.lvHomeChild.setPadding(1,1,1,1);
            MarginUtil.setMargins(holder.lvHomeChild,32,0,32,0);
            holder.tvLvHomeTitle.setText("资讯");
            holder.vLvHome.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gradient_purple));
            holder.tvLvHomeMore.setVisibility(View.VISIBLE);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);
            holder.lvHomeChild.setLayoutManager(manager);
            mNewsdAdapter = new HomeChildNewsAdapter(mContext,(List) mList.get(position).getData(),"trend");
            holder.lvHomeChild.setAdapter(mNewsdAdapter);
            // The more link opens AdvisoryListActivity from the adapter's context.
            holder.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AdvisoryListActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.ivFilter.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the six views of one section row; ButterKnife fills them through the generated
     * HomeAdapter$ViewHodler_ViewBinding when the holder is created.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.v_lv_home)
        View vLvHome;
        @BindView(R.id.tv_lv_home_title)
        TextView tvLvHomeTitle;
        @BindView(R.id.tv_lv_home_more)
        TextView tvLvHomeMore;
        @BindView(R.id.lv_home_child)
        RecyclerView lvHomeChild;
        @BindView(R.id.iv_filter)
        ImageView ivFilter;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Called with no arguments on each sort icon click, after courseSort has already flipped.
     */
    public interface CourseFilterListener{
        void onFilterClick();
    }
    /**
     * Set this before the course row binds; rows that are already bound do not pick up a new
     * listener until they are bound again.
     */
    public void setmCourseFilterListener(CourseFilterListener courseFilterListener){
        this.mCourseFilterListener=courseFilterListener;
    }
}
