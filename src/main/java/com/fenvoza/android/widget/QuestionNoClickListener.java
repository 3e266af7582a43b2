/*
 * Turns the tapped button's 1-based label into a 0-based index and stores it directly in the
 * layout's currentIndex field.
 */
package com.fenvoza.android.widget;

import android.view.View;
import android.widget.Button;

/**
 * A number button of the answer sheet: makes its question (number - 1) the sheet's current index.
 */
class QuestionNoClickListener implements View.OnClickListener {

    private final QuestionNoDoneLayout layout;
    private final Button button;

    QuestionNoClickListener(QuestionNoDoneLayout layout, Button button) {
        this.layout = layout;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // A label of "5" gives index 4. A non-numeric label throws NumberFormatException.
        layout.currentIndex = Integer.parseInt(button.getText().toString()) - 1;
    }
}
