/*
 * A single-method item click callback that receives the clicked position.
 */
package com.fenvoza.common.interfaces;

/**
 * 列表条目点击回调：position 为被点击条目的位置
 */
public interface OnItemClickListener {
    void onItemClickListener(int position);
}
