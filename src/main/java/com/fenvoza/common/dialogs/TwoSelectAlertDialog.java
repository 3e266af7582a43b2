/*
 * onCreate inflates the two-button layout, makes this dialog both buttons' listener and turns off
 * cancelling, so the back key and outside taps don't close it and only a button does. A click maps
 * the button id to a DialogUtils type and passes it to the listener if there is one. The dialog
 * then closes through DialogUtils by twoSelectId, not through its own dismiss.
 */
package com.fenvoza.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenvoza.ipmph.app.R;

/**
 * Vertical two-button chooser reporting TYPE_SELECT1 or TYPE_SELECT2 for the top and bottom
 * buttons.
 */
public class TwoSelectAlertDialog extends Dialog implements View.OnClickListener {
    private OnDialogClickListener dialogClickListener;
    private Button tvTwoSelectOne;
    private Button tvTwoSelectTwo;

    public TwoSelectAlertDialog(Context context, int themeResId, OnDialogClickListener onClickListener) {
        super(context, themeResId);
        dialogClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_select);
        tvTwoSelectOne = (Button) findViewById(R.id.two_select_one);
        tvTwoSelectTwo = (Button) findViewById(R.id.two_select_two);
        tvTwoSelectOne.setOnClickListener(this);
        tvTwoSelectTwo.setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (dialogClickListener != null) {
            // Any id other than the top button's counts as the second choice.
            dialogClickListener.onDialogClick(v.getId() == R.id.two_select_one
                    ? DialogUtils.TYPE_SELECT1_BUTTON : DialogUtils.TYPE_SELECT2_BUTTON);
        }
        // Runs after the callback, and runs even when no listener was given.
        DialogUtils.dismissDialog(DialogUtils.twoSelectId);
    }

    /**
     * Call after show(); the buttons are null until onCreate.
     */
    public void setContent(String topContent, String bottomContent) {
        tvTwoSelectOne.setText(topContent);
        tvTwoSelectTwo.setText(bottomContent);
    }
}
