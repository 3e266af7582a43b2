/*
 * Opens the answer sheet panel of the paper explanation, building the sheet only on first use.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The paper explanation's answer-sheet footer: shows the sheet (filled once).
 */
class FooterOneClickListener implements View.OnClickListener {

    private final PaperExplorerActivity activity;

    FooterOneClickListener(PaperExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The answerSheetFilled flag stops later taps from building the sheet again, while the
        // panel is shown on every tap.
        if (!activity.answerSheetFilled) {
            activity.fillAnswerSheet(activity);
        }
        activity.showListPanel();
    }
}
