/*
 * What WheelView reads: the item count for clamping and the text for each index.
 */
package com.fenvoza.ipmph.app.widget.wheel.adapters;

/**
 * The items a WheelView shows.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
