/*
 * Dialog with three buttons, built and cached by DialogUtils.showThreeSelectDialog, that reports
 * which button was pressed. onCreate looks up the three buttons, so setContent may be called only
 * after the first show. A click sends TYPE_SELECT1, TYPE_SELECT2 or TYPE_SELECT3 for the first,
 * second or third button, then removes the dialog from the DialogUtils cache.
 */
package com.fenvoza.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenvoza.ipmph.app.R;

public class ThreeSelectAlertDialog extends Dialog implements View.OnClickListener {
    private OnDialogClickListener dialogClickListener;
    private Button tvTwoSelectOne;
    private Button tvTwoSelectTwo;
    private Button tvTwoSelectThree;

    public ThreeSelectAlertDialog(Context context, int themeResId, OnDialogClickListener onClickListener) {

        super(context, themeResId);
        dialogClickListener = onClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_three_button_vertical);
        tvTwoSelectOne = (Button)findViewById(R.id.three_button_vertical_one);
        tvTwoSelectTwo = (Button) findViewById(R.id.three_button_vertical_two);
        tvTwoSelectThree = (Button) findViewById(R.id.three_button_vertical_three);
        tvTwoSelectTwo.setOnClickListener(this);
        tvTwoSelectOne.setOnClickListener(this);
        tvTwoSelectThree.setOnClickListener(this);
        // Back press cannot close it; only a button click does.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons carry this listener, so a view matching neither of the first two
        // ids is the third button.
        if (v.getId() == R.id.three_button_vertical_one) {
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(DialogUtils.TYPE_SELECT1_BUTTON);
            }
        } else if(v.getId() == R.id.three_button_vertical_two) {
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(DialogUtils.TYPE_SELECT2_BUTTON);
            }
        }else {
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(DialogUtils.TYPE_SELECT3_BUTTON);
            }

        }
        // The dialog closes after the listener runs.
        DialogUtils.dismissDialog(DialogUtils.threeSelectId);
    }

    /**
     * Left, middle and right label the first, second and third button.
     */
    public void setContent(String leftContent, String middleContent, String rightContent) {
        tvTwoSelectOne.setText(leftContent);
        tvTwoSelectTwo.setText(middleContent);
        tvTwoSelectThree.setText(rightContent);
    }


}
