/*
 * Shows a list of courses as rows with a cover image, title, struck-through price and a free-trial
 * label, and passes taps on to a listener. onBindViewHolder reads the course bean at each position
 * and sets label visibility and row clickability from its permission and free-trial strings.
 * ItemHolder sends taps on the free label and on the row to the two methods of
 * FreeListenClickListener, set through setFreeListenClickListener; while none is set, taps do
 * nothing.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CoursewareBean;
import com.fenvoza.ipmph.app.module.home.fragment.utils.ImageSettingUtils;

import java.util.List;

public class CourseWareFreeListenAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CoursewareBean.DataBean.CoursesBean> mList;
    /**
     * A quarter of the display width in pixels, e.g. 1080 / 4 = 270; integer division drops any
     * remainder.
     */
    private int itemWidth;

    LayoutInflater inflater;

    public CourseWareFreeListenAdapter(Context mContext, List<CoursewareBean.DataBean.CoursesBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        itemWidth = width / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_ware, parent, false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        String logoFile = mList.get(position).getLogoFile();
        String name = mList.get(position).getName();
        String typeName = mList.get(position).getTypeName();
        String sellPrice = mList.get(position).getSellPrice() + "";
        // Placeholder and error image are the same drawable, picked from the course type, so a
        // missing or failed logo still shows that image.
        int drawable = ImageSettingUtils.defaultImageSetting(mList.get(position).getType());
        Glide.with(mContext)
                .load(logoFile)
                .asBitmap()
                .placeholder(drawable)
                .error(drawable)
                .into(viewHolder.ivLvHomeChildRecommendCourse);
        // The "¥ " prefix is drawn small and the price large, e.g. 99 becomes "¥ 99".
        setBigAndSmallTextShow(sellPrice, "¥ ", viewHolder.tvLvHomeChildRecommendCoursePrice);
        viewHolder.tvLvHomeChildRecommendCoursePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //字体中间加横线
        viewHolder.tvLvHomeChildRecommendCourseTitle.setText(name);
        String hasPermissions = mList.get(position).getHasPermissions();
        String freeTrial = mList.get(position).getFreeTrial();
        // Only hasPermissions "0" with freeTrial "1" shows the free label. hasPermissions "0" with
        // any other freeTrial, or hasPermissions "1", hides the label with INVISIBLE, which keeps
        // its space in the layout, and makes the row not clickable. Any other hasPermissions value
        // leaves the label and clickability as the recycled holder last had them.
        if ("0".equals(hasPermissions)) {
            if ("1".equals(freeTrial)) {
                viewHolder.tvLvHomeChildRecommendCourseFree.setVisibility(View.VISIBLE);

            } else {
                viewHolder.tvLvHomeChildRecommendCourseFree.setVisibility(View.INVISIBLE);
                viewHolder.itemView.setClickable(false);
            }
        } else if ("1".equals(hasPermissions)) {
            viewHolder.tvLvHomeChildRecommendCourseFree.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setClickable(false);
        }


    }

    /**
     * 设置大小字体展示
     *
     * @param bigText
     * @param smallText
     * @param tv
     */
    private void setBigAndSmallTextShow(String bigText, String smallText, TextView tv) {
        // The prefix goes first, so the small style covers 0 to smallText.length and the big style
        // covers the rest. For "¥ " and "99" that gives ranges 0–2 and 2–4.
        final String text = smallText + bigText;
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new TextAppearanceSpan(mContext, R.style.tv_courseware_small_gray),
                0, smallText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(mContext, R.style.tv_courseware_big_gray),
                smallText.length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss, TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();

    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_lv_home_child_recommend_course)
        ImageView ivLvHomeChildRecommendCourse;
        @BindView(R.id.tv_lv_home_child_recommend_course_title)
        TextView tvLvHomeChildRecommendCourseTitle;
        @BindView(R.id.tv_lv_home_child_recommend_course_price)
        TextView tvLvHomeChildRecommendCoursePrice;
        @BindView(R.id.tv_lv_home_child_recommend_course_buy)
        TextView tvLvHomeChildRecommendCourseBuy;
        @BindView(R.id.tv_lv_home_child_recommend_course_free)
        TextView tvLvHomeChildRecommendCourseFree;
        @BindView(R.id.item_course_ware_course)
        RelativeLayout itemCourseWareCourse;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fields must be bound before the listener calls below, which use
            // tvLvHomeChildRecommendCourseFree.
            ButterKnife.bind(this, itemView);
            tvLvHomeChildRecommendCourseFree.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The free label has its own listener, so a tap on it reaches freeListenClick; every
            // other tap, meaning the row itself, goes to onItemClick. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the list is changing, and it is passed on as is.
            switch (v.getId()) {
                case R.id.tv_lv_home_child_recommend_course_free:
                    if (freeListenClickListener != null) {
                        freeListenClickListener.freeListenClick(getAdapterPosition());
                    }
                    break;
                default:
                    if (freeListenClickListener != null) {
                        freeListenClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Shared by all holders of this adapter and read at tap time, so setting it after the list is
     * shown still takes effect.
     */
    FreeListenClickListener freeListenClickListener;

    public void setFreeListenClickListener(FreeListenClickListener freeListenClickListener) {
        this.freeListenClickListener = freeListenClickListener;
    }

    public interface FreeListenClickListener {
        void freeListenClick(int postion);

        void onItemClick(int postion);
    }
}
