/*
 * Shows the guide images full screen in a ViewPager. From the last page, a button records a flag
 * and opens AdActivity in place of this screen. The button's visibility follows the selected page,
 * and the adapter builds one ImageView per page on demand.
 */
package com.fenvoza.ipmph.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.login.ui.AdActivity;
import com.fenvoza.ipmph.app.utils.Config;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
    /**
     * The page count and the page order both come from this array, so adding an image also moves
     * the page that shows the button.
     */
    private static final int[] GUIDE_IMAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    ViewPager vpGuide;
    Button btnGuideStart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        btnGuideStart = (Button) findViewById(R.id.btn_guide_start);
        vpGuide.setAdapter(new GuideAdapter());
        // 只有最后一页显示“立即体验”
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three images only position 2 shows the button; onPageSelected is not called
                // for the first page, so page 0 keeps the visibility the layout sets.
                btnGuideStart.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnGuideStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before leaving; finish() then drops this screen, so Back from
                // AdActivity does not return to the guide.
                Config.setBooleanValue(GuideActivity.this, "hide_guide_2.0", true);
                startActivity(new Intent(GuideActivity.this, AdActivity.class));
                finish();
            }
        });
    }

    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough and destroyItem removes that same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(GUIDE_IMAGES[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
