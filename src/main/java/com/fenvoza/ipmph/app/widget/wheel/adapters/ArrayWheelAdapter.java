/*
 * Maps wheel indexes to list entries as text, answering null for indexes outside the list so
 * WheelView skips those rows.
 */
package com.fenvoza.ipmph.app.widget.wheel.adapters;

import android.content.Context;

import java.util.List;

/**
 * Wheel items from a list; each item is shown as its text. A null list has no items.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items.get(index);
        // CharSequence items keep their spans. Anything else goes through String.valueOf, so a
        // null entry shows as "null".
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }
}
