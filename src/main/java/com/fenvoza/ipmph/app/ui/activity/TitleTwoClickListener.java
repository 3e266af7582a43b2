/*
 * Passes tab index 1 to switchTab; TitleOneClickListener passes 0 for the first tab.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The feedback screen's second tab: my feedback.
 */
class TitleTwoClickListener implements View.OnClickListener {

    private final OptionAndSuggestionActivity activity;

    TitleTwoClickListener(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(1);
    }
}
