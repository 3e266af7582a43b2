/*
 * Click listener that dismisses the Dialog it was built with; the dismissal is its only action.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "关闭" of the feedback delete dialog: closes it.
 */
class CloseClickListener implements View.OnClickListener {

    private final OptionAndSuggestionActivity activity;
    private final Dialog dialog;

    CloseClickListener(OptionAndSuggestionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
