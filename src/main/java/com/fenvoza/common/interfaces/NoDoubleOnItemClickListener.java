/*
 * Keeps the elapsed-realtime of the last accepted click. A click 1000 ms or less after it is
 * dropped.
 */
package com.fenvoza.common.interfaces;

import android.os.SystemClock;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

/**
 * LRecyclerView 条目的防重复点击监听：距上一次被接受的点击不到 MIN_CLICK_DELAY_TIME 的点击被丢弃，
 * 其余的交给 onNoDoubleClick
 */
public abstract class NoDoubleOnItemClickListener implements OnItemClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one past the delay below zero, so the first click always passes, even right after
     * boot when elapsedRealtime is small.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME - 1;

    @Override
    public void onItemClick(View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(view, position);
        }
    }

    /**
     * Overrides that skip super still work, because onItemClick already stored the time before
     * calling this.
     */
    protected void onNoDoubleClick(View v, int position) {
        lastClickTime = SystemClock.elapsedRealtime();
    }
}
