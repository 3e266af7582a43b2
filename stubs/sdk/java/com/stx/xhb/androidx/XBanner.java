// Stand-in for the XBanner androidx 1.1 API: a ViewPager banner that makes one page per model (from
// the row layout given, or a plain ImageView), lets the app's loader (loadImage) fill each page,
// reports page clicks, and shows a dot per page (plus the page's tip text when tips are given).
// Pages change by swiping. Views are built in code.
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final TextView mTipView;
    private final BannerPagerAdapter mPagerAdapter = new BannerPagerAdapter();

    private List<Object> mModels = new ArrayList<>();
    private List<String> mTips;
    // 0: each page is a plain ImageView
    private int mLayoutResId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes only to RelativeLayout in this stub; unlike the library's XBanner,
     * none of XBanner's own XML attributes (auto play, interval, indicator and tip styling) are
     * read.
     */
    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrentPoint(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setSingleLine(true);
        mTipView.setVisibility(GONE);
        bottomBar.addView(mTipView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(mPointContainer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows the models, one page each, inflated from layoutResId and filled by the loader. */
    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        showData(layoutResId, models, null);
    }

    /** Shows the models, one plain ImageView page each, with tips (may be null) as page texts. */
    public void setData(List<?> models, List<String> tips) {
        showData(0, models, tips);
    }

    private void showData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels = models == null ? new ArrayList<Object>() : new ArrayList<Object>(models);
        mTips = tips == null ? null : new ArrayList<String>(tips);
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);

        mPointContainer.removeAllViews();
        if (mModels.size() > 1) {
            for (int i = 0; i < mModels.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mPointContainer.addView(point, lp);
            }
        }
        showCurrentPoint(0);
    }

    private void showCurrentPoint(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
        if (mTips != null && position < mTips.size()) {
            mTipView.setText(mTips.get(position));
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }

    /** Sets the loader that fills each page from its model; pages already made are filled again. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        mPagerAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is exactly the number of models, so swiping stops at the first and last
            // page; the library's XBanner can loop endlessly and turn pages on a timer.
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page;
            if (mLayoutResId != 0) {
                page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                page = imageView;
            }
            final Object model = mModels.get(position);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are made again on every change, so the loader sees the current models
            return POSITION_NONE;
        }
    }

    /** Fills a page's view from its model. */
    public interface XBannerAdapter {

        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {

        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
