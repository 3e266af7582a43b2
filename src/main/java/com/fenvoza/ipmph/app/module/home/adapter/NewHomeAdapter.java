/*
 * Builds the home screen as a vertical list of sections, one row per IndexListBean, choosing how
 * to bind each row from the bean's type string. Every row uses the same section layout: a header
 * with icon, title and a more link, above a nested RecyclerView filled by a child adapter made at
 * bind time. HomeChildRecommendAdapter serves hot courses, and HomeChildNewsAdapter serves the
 * four news kinds. The more link either posts an event on the OttoBus or opens
 * AdvisoryListActivity for that section. For the five handled types, a null or empty data list
 * hides rlParent.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.MarginUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.message.activity.AdvisoryListActivity;
import com.fenvoza.ipmph.app.utils.OttoBus;

import java.util.List;

public class NewHomeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Sections in display order, held by reference. Each bean's getData is cast to a raw List
     * during binding, so data of another type throws ClassCastException.
     */
    private List<IndexListBean> mList;
    /**
     * Each field keeps only the child adapter from the most recent bind of its kind; every bind
     * replaces it with a new instance.
     */
    HomeChildRecommendAdapter mRecommendAdapter;//课程
    HomeChildNewsAdapter mNewsdAdapter;//资讯
    boolean courseSort=true;

    public interface CourseFilterListener{
        void onFilterClick();
    }

    private CourseFilterListener mCourseFilterListener;

    public void setmCourseFilterListener(CourseFilterListener mCourseFilterListener) {
        this.mCourseFilterListener = mCourseFilterListener;
    }

    /**
     * The list is stored without copying; a null list yields zero rows.
     */
    public NewHomeAdapter(Context context, List<IndexListBean> list) {
        this.mContext = context;
        this. mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row, whatever its section, inflates the same
        // section layout into an ItemHodler.
        View view = inflater.inflate(R.layout.adapter_home_father, parent, false);
        return new ItemHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type string picks the branch; TextUtils.equals accepts null, so a null or unknown
        // type falls through to the final else.
        String type = mList.get(position).getType();
        // hotCourse is the only branch that uses HomeChildRecommendAdapter and the only one whose
        // more link opens no screen directly.
        if (TextUtils.equals(type, "hotCourse")) {//热门课程
            ItemHodler itemHodler = (ItemHodler) holder;
            // The section shows only when data is a non-empty list. A null or zero-size list hides
            // rlParent, but the rest of the binding still runs and attaches a child adapter to
            // that list.
            if (null != mList.get(position).getData() && ((List) mList.get(position).getData()).size() != 0) {
                itemHodler.rlParent.setVisibility(View.VISIBLE);
            } else {
                itemHodler.rlParent.setVisibility(View.GONE);
            }
            // Hot courses get a transparent list background and zero margins, while the news
            // sections get a white rounded card with 32 side margins. Holders are recycled across
            // section types, so each branch sets these again.
            itemHodler.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.color.full_transparent));
            MarginUtil.setMargins(itemHodler.lvHomeChild, 0, 0, 0, 0);
            itemHodler.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.hot_course));
            itemHodler.vLvHome.setBackgroundResource(R.mipmap.ic_hot);

            // Set on every bind because a holder may last have been bound by a branch that left
            // the more link in another state.
            itemHodler.tvLvHomeMore.setVisibility(View.VISIBLE);
            // A new layout manager is made per bind because a LinearLayoutManager can be attached
            // to only one RecyclerView. Auto-measure lets the nested list size itself to its rows
            // inside the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            itemHodler.lvHomeChild.setLayoutManager(layoutManager);
            // The child adapter gets the section's list itself, plus the argument 0.
            mRecommendAdapter = new HomeChildRecommendAdapter(mContext, (List) mList.get(position).getData(),"0");
            itemHodler.lvHomeChild.setAdapter(mRecommendAdapter);

            // A new listener replaces the previous one on every bind, so a recycled holder never
            // runs another section's action.
            itemHodler.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more link posts a MessageEvent with code 106 instead of opening a
                    // screen; the event's subscriber decides what happens.
                    OttoBus.getInstance().myPost(new MessageEvent(106, ""));
                }
            });
            // The filter icon is hidden in every branch, so no bound row shows it.
            itemHodler.ivFilter.setVisibility(View.GONE);

        } else if (TextUtils.equals(type, "point")) {
            //视频要点
            ItemHodler itemHodler = (ItemHodler) holder;

            // Unlike trend, daily and sharing, this branch leaves viewLine untouched, so it keeps
            // whatever visibility the holder last had.
            if (null != mList.get(position).getData() && ((List) mList.get(position).getData()).size() != 0) {
                itemHodler.rlParent.setVisibility(View.VISIBLE);
            } else {
                itemHodler.rlParent.setVisibility(View.GONE);
            }
            itemHodler.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_wihte));
            // A one-pixel padding on every side insets the rows within the card background.
            itemHodler.lvHomeChild.setPadding(1, 1, 1, 1);
            MarginUtil.setMargins(itemHodler.lvHomeChild, 32, 0 ,32, 0);
            // Section titles come from string resources, one per section type.
            itemHodler.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.video_point));
            itemHodler.vLvHome.setBackgroundResource(R.mipmap.bg_point);

            itemHodler.tvLvHomeMore.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            itemHodler.lvHomeChild.setLayoutManager(layoutManager);

            // With the key point, the child adapter shows at most three items and uses the sharing
            // dot drawable.
            mNewsdAdapter = new HomeChildNewsAdapter(mContext, (List) mList.get(position).getData(), "point");
            itemHodler.lvHomeChild.setAdapter(mNewsdAdapter);

            itemHodler.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each news section's more link opens AdvisoryListActivity with from set to
                    // the section's key, here point.
                    Intent intent = new Intent(mContext, AdvisoryListActivity.class);
                    intent.putExtra("from","point");
                    mContext.startActivity(intent);
                }
            });
            itemHodler.ivFilter.setVisibility(View.GONE);


        } else if (TextUtils.equals(type, "trend")) {
            //考试动向
            ItemHodler itemHodler = (ItemHodler) holder;
            // Here a non-empty list also shows viewLine, and an empty one hides it together with
            // rlParent.
            if (null != mList.get(position).getData() && ((List) mList.get(position).getData()).size() != 0) {
                itemHodler.rlParent.setVisibility(View.VISIBLE);
                itemHodler.viewLine.setVisibility(View.VISIBLE);
            } else {
                itemHodler.rlParent.setVisibility(View.GONE);
                itemHodler.viewLine.setVisibility(View.GONE);
            }
            itemHodler.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_wihte));
            itemHodler.lvHomeChild.setPadding(1, 1, 1, 1);
            MarginUtil.setMargins(itemHodler.lvHomeChild, 32, 0 ,32, 0);

            itemHodler.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.exam_trend));
            itemHodler.vLvHome.setBackgroundResource(R.mipmap.ic_exam_trend);
            itemHodler.tvLvHomeMore.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            itemHodler.lvHomeChild.setLayoutManager(layoutManager);

            // The trend key gives each child row the trend dot drawable and is sent as resType
            // when a row is tapped.
            mNewsdAdapter = new HomeChildNewsAdapter(mContext, (List) mList.get(position).getData(), "trend");
            itemHodler.lvHomeChild.setAdapter(mNewsdAdapter);

            itemHodler.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, AdvisoryListActivity.class);
                    intent.putExtra("from","trend");
                    mContext.startActivity(intent);
                }
            });
            itemHodler.ivFilter.setVisibility(View.GONE);


        } else if (TextUtils.equals(type, "daily")) {
            //每日练习
            ItemHodler itemHodler = (ItemHodler) holder;

            // Same visibility rule as trend: rlParent and viewLine show together only for a
            // non-empty list.
            if (null != mList.get(position).getData() && ((List) mList.get(position).getData()).size() != 0) {
                itemHodler.rlParent.setVisibility(View.VISIBLE);
                itemHodler.viewLine.setVisibility(View.VISIBLE);
            } else {
                itemHodler.rlParent.setVisibility(View.GONE);
                itemHodler.viewLine.setVisibility(View.GONE);
            }
            itemHodler.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_wihte));
            itemHodler.lvHomeChild.setPadding(1, 1, 1, 1);
            MarginUtil.setMargins(itemHodler.lvHomeChild, 32, 0 ,32, 0);

            itemHodler.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.daily_practice));
            itemHodler.vLvHome.setBackgroundResource(R.mipmap.ic_daily);

            itemHodler.tvLvHomeMore.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            itemHodler.lvHomeChild.setLayoutManager(layoutManager);

            // The daily key selects the practice dot drawable in the child rows.
            mNewsdAdapter = new HomeChildNewsAdapter(mContext, (List) mList.get(position).getData(), "daily");
            itemHodler.lvHomeChild.setAdapter(mNewsdAdapter);

            itemHodler.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AdvisoryListActivity.class);
                    intent.putExtra("from","daily");
                    mContext.startActivity(intent);
                }
            });
            itemHodler.ivFilter.setVisibility(View.GONE);

        } else if (TextUtils.equals(type, "sharing")) {
            //考试心得
            ItemHodler itemHodler = (ItemHodler) holder;
            if (null != mList.get(position).getData() && ((List) mList.get(position).getData()).size() != 0) {
                itemHodler.rlParent.setVisibility(View.VISIBLE);
                itemHodler.viewLine.setVisibility(View.VISIBLE);
            } else {
                itemHodler.rlParent.setVisibility(View.GONE);
                itemHodler.viewLine.setVisibility(View.GONE);
            }
            itemHodler.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_wihte));
            itemHodler.lvHomeChild.setPadding(1, 1, 1, 1);
            MarginUtil.setMargins(itemHodler.lvHomeChild, 32, 0 ,32, 0);

            itemHodler.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.exam_sharing));
            itemHodler.vLvHome.setBackgroundResource(R.mipmap.ic_sharing);

            itemHodler.tvLvHomeMore.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            itemHodler.lvHomeChild.setLayoutManager(layoutManager);

            // The sharing key selects the sharing dot drawable in the child rows.
            mNewsdAdapter = new HomeChildNewsAdapter(mContext, (List) mList.get(position).getData(), "sharing");
            itemHodler.lvHomeChild.setAdapter(mNewsdAdapter);
            itemHodler.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AdvisoryListActivity.class);
                    intent.putExtra("from","sharing");
                    mContext.startActivity(intent);
                }
            });
            itemHodler.ivFilter.setVisibility(View.GONE);

        } else if (TextUtils.equals(type, "point")) {
            //视频要点
            ItemHodler itemHodler = (ItemHodler) holder;

            if (null != mList.get(position).getData() && ((List) mList.get(position).getData()).size() != 0) {
                itemHodler.rlParent.setVisibility(View.VISIBLE);
            } else {
                itemHodler.rlParent.setVisibility(View.GONE);
            }
            itemHodler.lvHomeChild.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_wihte));
            itemHodler.lvHomeChild.setPadding(1, 1, 1, 1);
            MarginUtil.setMargins(itemHodler.lvHomeChild, 32, 0 ,32, 0);
            itemHodler.tvLvHomeTitle.setText(mContext.getResources().getString(R.string.video_point));
            itemHodler.vLvHome.setBackgroundResource(R.mipmap.bg_point);
            itemHodler.tvLvHomeMore.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            itemHodler.lvHomeChild.setLayoutManager(layoutManager);
            mNewsdAdapter = new HomeChildNewsAdapter(mContext, (List) mList.get(position).getData(), "point");
            itemHodler.lvHomeChild.setAdapter(mNewsdAdapter);
            itemHodler.tvLvHomeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AdvisoryListActivity.class);
                    intent.putExtra("from","point");
                    mContext.startActivity(intent);
                }
            });
            itemHodler.ivFilter.setVisibility(View.GONE);

        }else {
            // For any other type only rlParent and the filter icon are set; the title, icon, more
            // link and nested list keep whatever the layout or an earlier bind left.
            ItemHodler itemHodler = (ItemHodler) holder;
            itemHodler.rlParent.setVisibility(View.VISIBLE);
            itemHodler.ivFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per section bean; a null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holder for one section row. ButterKnife.bind fills its annotated fields through the matching
     * _ViewBinding class, and the more link's listener is set per bind in onBindViewHolder rather
     * than here.
     */
    public class ItemHodler extends RecyclerView.ViewHolder {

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
        @BindView(R.id.viewLine)
        View viewLine;

        public ItemHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public class ModuleHodler extends RecyclerView.ViewHolder {

        public ModuleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
