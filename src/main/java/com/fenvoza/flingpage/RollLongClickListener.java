/*
 * Long-click listener that returns true for every long click, so the view it is set on does no
 * further long-press handling.
 */
package com.fenvoza.flingpage;

import android.view.View;

/**
 * The long-click handler that RollListenerWebView always installs: takes the long click, so the page shows no
 * text selection.
 */
class RollLongClickListener implements View.OnLongClickListener {

    private final RollListenerWebView webView;

    RollLongClickListener(RollListenerWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
