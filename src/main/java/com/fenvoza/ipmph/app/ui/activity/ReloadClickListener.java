/*
 * Resets the feedback form in place: both text fields become empty and both spinners return to
 * their first entry.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The feedback form's refill button: empties the form.
 */
class ReloadClickListener implements View.OnClickListener {

    private final OptionAndSuggestionActivity activity;

    ReloadClickListener(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.paperNameEdit.setText("");
        activity.contentEdit.setText("");
        activity.examTypeSpinner.setSelection(0);
        activity.errorTypeSpinner.setSelection(0);
    }
}
