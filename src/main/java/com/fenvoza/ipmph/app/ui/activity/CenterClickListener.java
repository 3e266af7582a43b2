/*
 * Click listener built with a ShopDetailActivity, which it keeps in a final field for its click
 * handler.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The header's centre button of the shop goods detail. The screen it opened is not in the tree; the tap does nothing.
 */
class CenterClickListener implements View.OnClickListener {

    private final ShopDetailActivity activity;

    CenterClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
    }
}
