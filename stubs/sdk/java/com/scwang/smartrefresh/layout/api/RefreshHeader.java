// Stand-in for the SmartRefreshLayout 1.0.5 API: a pull-down header view, told by SmartRefreshLayout
// how far it is pulled and which state the refresh is in.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    /** The view SmartRefreshLayout places above its content. */
    View getView();

    /** How the header moves with the pull (this stand-in lays every header out as Translate). */
    SpinnerStyle getSpinnerStyle();

    /** Colours the layout asks the header to take. */
    void setPrimaryColors(int... colors);

    /** Called once the header is measured: its height and how far beyond it a pull may go. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** Sideways finger movement during a pull, when isSupportHorizontalDrag() is true. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    /** The finger pulls the header: percent = offset / height. */
    void onPulling(float percent, int offset, int height, int extendHeight);

    /** The header moves back without the finger (after a release or a finished refresh). */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /** The pull was released past the header's height: a refresh starts. */
    void onReleased(RefreshLayout refreshLayout, int height, int extendHeight);

    /** The refresh is running (the header sits fully open). */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight);

    /** The refresh finished; returns how many milliseconds the header stays open before closing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
