/*
 * Shows the activity's mask view before calling submitSuggestion, so the mask is already visible
 * while the submission starts.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The feedback form's submit button: sends the feedback.
 */
class SubmitClickListener implements View.OnClickListener {

    private final OptionAndSuggestionActivity activity;

    SubmitClickListener(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maskView.setVisibility(View.VISIBLE);
        activity.submitSuggestion();
    }
}
