/*
 * Shows sections of a course page, where each row is a colored header with a title, a "more" link
 * and a nested vertical list. Only rows whose type is "recommend" are filled, with the hot-course
 * title and a HomeChildRecommendAdapter over that row's data. Taps on the "more" link go, with the
 * row's adapter position, to the HotCourseClick listener set through setHotCourseClick.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.module.home.adapter.HomeChildRecommendAdapter;

import java.util.List;

public class CourseUnBuyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<IndexListBean> mList;
    /**
     * Holds the adapter made at the latest "recommend" bind, and each such bind replaces it.
     */
    HomeChildRecommendAdapter mRecommendAdapter;
    public CourseUnBuyAdapter(List<IndexListBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_home_father, parent, false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String type = mList.get(position).getType();
        ItemHolder itemHolder= (ItemHolder) holder;
        // Rows of any other type leave the holder's views as they are.
        if(TextUtils.equals(type, "recommend")){
            //推荐课程
            itemHolder.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.hot_course));
            itemHolder.vLvHome.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gradient_red));
            itemHolder.tvLvHomeMore.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Auto-measure lets the nested list size itself to its content inside the outer row.
            linearLayoutManager.setAutoMeasureEnabled(true);
            itemHolder.lvHomeChild.setLayoutManager(linearLayoutManager);
            // A new child adapter is built on every bind, and the "0" argument is passed to
            // HomeChildRecommendAdapter as given.
            mRecommendAdapter = new HomeChildRecommendAdapter(
                    mContext, mList.get(
                            position).getData(),"0");
            itemHolder.lvHomeChild.setAdapter(mRecommendAdapter);
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.v_lv_home)
        View vLvHome;
        @BindView(R.id.tv_lv_home_title)
        TextView tvLvHomeTitle;
        @BindView(R.id.tv_lv_home_more)
        TextView tvLvHomeMore;
        @BindView(R.id.lv_home_child)
        RecyclerView lvHomeChild;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the "more" link gets a click handler; the rest of the row does not react to
            // taps.
            tvLvHomeMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_lv_home_more:
                    // The listener gets the raw adapter position, and it runs only when one is
                    // set.
                    if (hotCourseClick!=null)
                        hotCourseClick.courseClickListener(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * This is declared after the constructor that assigns it; the order of field declarations does
     * not matter for that access.
     */
    private LayoutInflater inflater;
    HotCourseClick hotCourseClick;
    public interface HotCourseClick{
        public void courseClickListener(int position);
    }
    public void setHotCourseClick(HotCourseClick hotCourseClick){
        this.hotCourseClick=hotCourseClick;
    }
}
