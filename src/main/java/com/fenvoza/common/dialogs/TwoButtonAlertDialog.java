/*
 * Cancel/confirm dialog with an optional notice line, built and cached by
 * DialogUtils.showTwoButtonDialog. The flag given at construction is read once in onCreate: 1
 * shows the notice and gives the left button the selected colour, and any other value hides the
 * notice and uses the normal colour. Because onCreate runs only on the first show, a cached dialog
 * keeps that choice on later calls. A click reports the button to the listener, then removes the
 * dialog from the cache.
 */
package com.fenvoza.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;

public class TwoButtonAlertDialog extends Dialog implements View.OnClickListener {
    private OnDialogClickListener dialogClickListener;
    private TextView AlertLeftBtn;
    private TextView AlertRightBtn;
    private TextView AlertTitle;
    // shown only when flag is 1
    private TextView alertNotice;
    private int flag;

    public TwoButtonAlertDialog(Context context, int themeResId, OnDialogClickListener onClickListener, int flag) {

        super(context, themeResId);
        dialogClickListener = onClickListener;
        this.flag = flag;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_double);
        AlertTitle = (TextView) findViewById(R.id.tv_dialog_double_title);
        AlertLeftBtn = (TextView) findViewById(R.id.tv_settings_quit_cancel);
        AlertRightBtn = (TextView) findViewById(R.id.tv_settings_quit_ok);
        alertNotice = (TextView) findViewById(R.id.tv_dialog_double_notice);
        AlertRightBtn.setOnClickListener(this);
        AlertLeftBtn.setOnClickListener(this);
        // Back press does not close it; only the two buttons do.
        setCancelable(false);


        // Example: dialogType 1 passed to showTwoButtonDialog arrives here as flag 1 and shows the
        // notice; 0 or 2 take the else branch and hide it.
        if (1 == flag) {
            alertNotice.setVisibility(View.VISIBLE);
            AlertLeftBtn.setTextColor(getContext().getResources().getColor(R.color.tab_selected));
        } else {
            alertNotice.setVisibility(View.GONE);
            AlertLeftBtn.setTextColor(getContext().getResources().getColor(R.color.normal));
        }
    }

    @Override
    public void onClick(View v) {
        // The right button, the only other view with this listener, counts as confirm.
        if (v.getId() == R.id.tv_settings_quit_cancel) {
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(DialogUtils.TYPE_CANCEL_BUTTON);
            }
        } else {
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(DialogUtils.TYPE_CONFIRM_BUTTON);
            }

        }
        // The key is shared with GoUpClassAlertDialog, so it removes whichever of the two is
        // cached.
        DialogUtils.dismissDialog(DialogUtils.twoButtonId);
    }

    public void setContent(String content, String leftContent, String rightContent) {
        AlertTitle.setText(content);
        AlertLeftBtn.setText(leftContent);
        AlertRightBtn.setText(rightContent);
    }

    /**
     * Left alignment is set only here, so a reused instance keeps it even when the String overload
     * is called later.
     */
    public void setContent(SpannableString content, String leftContent, String rightContent) {
        AlertTitle.setGravity(Gravity.START);
        AlertTitle.setText(content);
        AlertLeftBtn.setText(leftContent);
        AlertRightBtn.setText(rightContent);
    }
}
