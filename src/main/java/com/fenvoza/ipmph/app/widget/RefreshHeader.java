/*
 * Draws the pull-to-refresh header for LRecyclerView as a centred row of an indeterminate spinner
 * and a grey status line, built in code rather than from a layout. The list calls the
 * IRefreshHeader methods as the gesture goes on: pulling updates the prompt, refreshing shows the
 * spinner, and completion or reset hide it again. The spinner is therefore visible only from
 * onRefreshing to the next state call.
 */
package com.fenvoza.ipmph.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * 列表（LRecyclerView）的下拉刷新头：转圈进度和一行状态文字
 */
public class RefreshHeader extends LinearLayout implements IRefreshHeader {
    private ProgressBar mProgressBar;
    private TextView mStateText;

    public RefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Applied top and bottom: 12 dp at density 3 gives 36 px.
        int padding = dp(12);
        setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(dp(24), dp(24)));
        mStateText = new TextView(context);
        mStateText.setTextColor(Color.parseColor("#999999"));
        mStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStateText.setPadding(dp(8), 0, 0, 0);
        mStateText.setText("下拉刷新");
        addView(mStateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // The cast truncates the float result, so 12 dp at density 1.5 (18.0) gives 18, but 7 dp
        // at 1.5 (10.5) gives 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void onPulling(int visibleHeight, int refreshHeight) {
        mProgressBar.setVisibility(GONE);
        // The prompt switches to the release text once the pulled-in height reaches the refresh
        // height: 120 of 100 shows it, 99 of 100 keeps the pull text.
        mStateText.setText(visibleHeight >= refreshHeight ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void onRefreshing() {
        mProgressBar.setVisibility(VISIBLE);
        mStateText.setText("正在刷新...");
    }

    @Override
    public void refreshComplete() {
        mProgressBar.setVisibility(GONE);
        mStateText.setText("刷新完成");
    }

    @Override
    public void onReset() {
        mProgressBar.setVisibility(GONE);
        mStateText.setText("下拉刷新");
    }
}
