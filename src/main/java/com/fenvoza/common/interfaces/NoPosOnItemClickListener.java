/*
 * A click callback with no arguments, for sources that need no position.
 */
package com.fenvoza.common.interfaces;

/**
 * 不带位置的点击回调（如题目视图里点中选项后通知页面）
 */
public interface NoPosOnItemClickListener {
    void onClickListener();
}
