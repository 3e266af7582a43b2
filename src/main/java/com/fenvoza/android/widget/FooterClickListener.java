/*
 * A package-private OnClickListener with an empty onClick, for code in this widget package to set
 * on the footer row.
 */
package com.fenvoza.android.widget;

import android.view.View;

/**
 * Takes clicks on the footer row of a ListViewWithHeadAndFoot, so they don't reach the list as an
 * item click; loading more starts from scrolling to the end.
 */
class FooterClickListener implements View.OnClickListener {

    private final ListViewWithHeadAndFoot listView;

    FooterClickListener(ListViewWithHeadAndFoot listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
    }
}
