/*
 * A package-private OnClickListener whose onClick is empty, so the header row it is set on handles
 * its own click and does nothing.
 */
package com.fenvoza.android.widget;

import android.view.View;

/**
 * Takes clicks on the header row of a ListViewWithHeadAndFoot, so they don't reach the list as an
 * item click; refreshing starts from pulling it down.
 */
class HeaderClickListener implements View.OnClickListener {

    private final ListViewWithHeadAndFoot listView;

    HeaderClickListener(ListViewWithHeadAndFoot listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
    }
}
