/*
 * Two position callbacks, one for each click area of an item.
 */
package com.fenvoza.common.interfaces;

/**
 * 条目里有两个可点区域的回调：标题部分与其余部分
 */
public interface DoubleOnItemClickListener {
    void onItemTitleClickListener(int position);

    void onItemOtherClickListener(int position);
}
