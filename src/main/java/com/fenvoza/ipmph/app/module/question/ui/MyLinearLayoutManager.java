/*
 * Changes only how a layout pass fails; all other behaviour is the stock vertical
 * LinearLayoutManager.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout for lists whose data is replaced while a refresh is laid out: the
 * "Inconsistency detected" IndexOutOfBoundsException of RecyclerView is swallowed, and the next
 * layout pass shows the new data.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
