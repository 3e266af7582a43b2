/*
 * Does the same label-to-index step as the inline answer sheet's listener, then dismisses the
 * dialog that holds the number buttons.
 */
package com.fenvoza.android.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * A number button of the answer sheet shown in a dialog: makes its question (number - 1) the
 * sheet's current index and closes the dialog.
 */
class QuestionNoDialogClickListener implements View.OnClickListener {

    private final QuestionNoDoneLayout layout;
    private final Button button;
    private final Dialog dialog;

    QuestionNoDialogClickListener(QuestionNoDoneLayout layout, Button button, Dialog dialog) {
        this.layout = layout;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A label of "12" sets index 11. A non-numeric label throws NumberFormatException before
        // the dismiss below runs, so the dialog stays open.
        layout.currentIndex = Integer.parseInt(button.getText().toString()) - 1;
        dialog.dismiss();
    }
}
