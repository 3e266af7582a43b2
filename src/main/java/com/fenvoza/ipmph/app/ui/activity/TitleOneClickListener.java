/*
 * Passes tab index 0 to switchTab; TitleTwoClickListener passes 1 for the second tab.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The feedback screen's first tab: the feedback form.
 */
class TitleOneClickListener implements View.OnClickListener {

    private final OptionAndSuggestionActivity activity;

    TitleOneClickListener(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(0);
    }
}
