/*
 * Shows course sections, each row a header with a title, a colored bar and a "more" link, plus a
 * nested vertical list of courses. Only rows whose type is "recommend" get their header and nested
 * list filled, using HomeChildRecommendAdapter over that row's data. Rows of any other type are
 * bound with nothing set. Taps on the "more" link go to CourseClick with the row position.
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

/**
 * <p/>
 * Description:推荐课程目录的Adapter
 */

public class CourseWareRecommendAdapter extends RecyclerView.Adapter {


    private List<IndexListBean> mList;
    private Context mContext;
    private LayoutInflater inflater;


    /**
     * Holds the nested adapter made by the latest bind of a recommend row; each such bind replaces
     * it.
     */
    HomeChildRecommendAdapter mRecommendAdapter;

    /**
     * 推荐课程目录的Adapter的构造方法
     *
     * @param mList
     */
    public CourseWareRecommendAdapter(List<IndexListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        view= inflater.inflate(R.layout.adapter_home_father, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        String type = mList.get(position).getType();
        ItemHolder itemHolder = (ItemHolder) holder;

        // TextUtils.equals treats a null type as unequal, so a row without a type is skipped
        // rather than throwing.
        if (TextUtils.equals(type, "recommend")) {
            itemHolder.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.hot_course));
            itemHolder.vLvHome.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gradient_red));
            itemHolder.tvLvHomeMore.setVisibility(View.VISIBLE);
            //绑定二级适配器
            LinearLayoutManager manager3 = new LinearLayoutManager(mContext);
            manager3.setOrientation(LinearLayoutManager.VERTICAL);
            //加上下面这行代码之后recyclerview能实现高度自适应
            manager3.setAutoMeasureEnabled(true);
            itemHolder.lvHomeChild.setLayoutManager(manager3);
            //创建二级适配器
            mRecommendAdapter = new HomeChildRecommendAdapter(mContext, mList.get(position).getData(), "0");
            // A new nested adapter is built on every bind of this row, so scrolling the row back
            // into view rebuilds its child list from getData(). The "0" argument is passed as is
            // to HomeChildRecommendAdapter.
            itemHolder.lvHomeChild.setAdapter(mRecommendAdapter);

        }

    }

    @Override
    public int getItemCount() {

        // A null list shows no rows instead of throwing.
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


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the "more" link gets a listener, so the default branch in onClick handles just
            // that view. Taps elsewhere in the row do not reach courseClick.
            tvLvHomeMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    if (courseClick != null) {
                        courseClick.courseClick(getAdapterPosition());
                    }
                    break;

            }

        }
    }

    CourseClick courseClick;

    public void setCourseClick(CourseClick courseClick) {
        this.courseClick = courseClick;
    }

    public interface CourseClick {
        void courseClick(int position);
    }
}
