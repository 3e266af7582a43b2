/*
 * Long-click listener that returns true for every long click, so no further long-press handling
 * runs on the view it is set on.
 */
package com.fenvoza.flingpage;

import android.view.View;

/**
 * The long-click handler that RollListenerhskWebView always installs: takes the long click, so the page shows no
 * text selection.
 */
class LongClickListenerImpl implements View.OnLongClickListener {

    private final RollListenerhskWebView webView;

    LongClickListenerImpl(RollListenerhskWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
