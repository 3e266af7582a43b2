/*
 * Header button listener that keeps a reference to the detail activity but does nothing when
 * tapped.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The header's left button of the shop goods detail. The screen it opened is not in the tree; the tap does nothing.
 */
class LeftClickListener implements View.OnClickListener {

    private final ShopDetailActivity activity;

    LeftClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is empty, so the tap is consumed without navigating anywhere.
     */
    @Override
    public void onClick(View v) {
        
    }
}
