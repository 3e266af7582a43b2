/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout: a horizontal LinearLayout that holds
 * an animated loading GIF and a blank spacer, centred and at least 80dp tall. The layout drives it
 * through the RefreshHeader callbacks. The header ignores pull distance, colours and
 * initialisation, keeps the GIF visible in the states it handles, and asks for a short pause after
 * each refresh. All three constructors run initView, so the header is complete whether it is
 * created in code or inflated from XML.
 */
package com.fenvoza.ipmph.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.fenvoza.ipmph.app.R;

public class SmartRefreshHeader extends LinearLayout implements RefreshHeader {


    /**
     * Created once in initView and made visible in every state that onStateChanged handles.
     */
    private ImageView mProgressView;


    public SmartRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this. It adds the two children in order, so the GIF sits to the left
     * of the spacer.
     */
    private void initView(Context context) {

        //初始化根视图
        this.setGravity(Gravity.CENTER);
        //初始化进度视图
        mProgressView = new ImageView(context);
        // SOURCE caching keeps the original GIF data so the animation is not decoded from a
        // re-encoded frame.
        Glide.with(context).load(R.mipmap.loading2).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mProgressView);
        // The GIF view gets a fixed 60dp square, converted with the refresh library's DensityUtil
        // rather than the app's.
        addView(mProgressView, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(60), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(60));
        //View中填充一个空白占位
        View view = new View(context);
        // A blank 30dp spacer sits after the 60dp animation inside the header layout.
        addView(view, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30));
        // The 80dp minimum leaves room for the 60dp animation plus padding when the header is
        // fully pulled.
        this.setMinimumHeight(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(80));
    }

    /**
     * The header is its own view, so the layout uses this LinearLayout directly.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header with the content rather than stretching or sitting behind it.
        return SpinnerStyle.Translate;
    }


    /**
     * Left empty: the GIF does not change with pull distance or percentage.
     */
    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
    }


    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    /**
     * No extra animation starts here, since Glide already animates the GIF.
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }


    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The header stays visible this many milliseconds after refresh finishes before it
        // retracts.
        return 500;
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * Returning false reports that horizontal drag is not supported.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    /**
     * None, pull-down and refreshing all make the GIF visible, so this header never hides it once
     * shown.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // All handled states show the animation; other states leave visibility unchanged.
        switch (newState) {
            case None: {               //空闲状态下
                mProgressView.setVisibility(VISIBLE);


            }
            break;
            case PullDownToRefresh:    //下拉中状态下
                mProgressView.setVisibility(VISIBLE);              //显示刷新动图
                break;
            case Refreshing:           //刷新中状态下
                mProgressView.setVisibility(VISIBLE);
                break;
        }

    }

    /**
     * Theme colours passed by the layout are ignored, and the GIF keeps its own look.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * Nothing is set up from the kernel or the heights.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }
}
