/*
 * Closes the confirmation dialog given at construction. Dismissing it is the only effect of the
 * tap.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "删除" of the feedback delete dialog: closes it. The screen has no delete request, so the row stays.
 */
class DeleteClickListener implements View.OnClickListener {

    private final OptionAndSuggestionActivity activity;
    /**
     * This is the dialog the button belongs to, so each dialog gets its own listener instance.
     */
    private final Dialog dialog;

    DeleteClickListener(OptionAndSuggestionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
