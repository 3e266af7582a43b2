/*
 * Confirmation dialog with a title, a notice line, a detail line and cancel/confirm buttons, shown
 * through DialogUtils.showGoUpBtnDialog. onCreate inflates the layout and looks up the views, so
 * setContent works only after the first show. A click reports cancel or confirm to the listener,
 * then has DialogUtils dismiss the dialog and drop it from its cache.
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

public class GoUpClassAlertDialog extends Dialog implements View.OnClickListener{
    private OnDialogClickListener dialogClickListener;
    private TextView AlertLeftBtn;
    private TextView AlertRightBtn;
    private TextView AlertTitle;
    private TextView alertNotice;
    private TextView alertintrDetail;
    private int flag;

    public GoUpClassAlertDialog(Context context, int themeResId, OnDialogClickListener onClickListener, int flag) {

        super(context, themeResId);
        dialogClickListener = onClickListener;
        this.flag = flag;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_goup);
        AlertLeftBtn = (TextView) findViewById(R.id.tv_quit_cancel);
        AlertRightBtn = (TextView) findViewById(R.id.tv_quit_ok);
        AlertTitle = (TextView) findViewById(R.id.tv_dialog_notice);
        alertNotice = (TextView) findViewById(R.id.tv_dialog_intr);
        alertintrDetail= (TextView) findViewById(R.id.tv_dialog_intr_detail);
        AlertRightBtn.setOnClickListener(this);
        AlertLeftBtn.setOnClickListener(this);
        // Back press does not close it; only the two buttons do.
        setCancelable(false);

        // The notice is always made visible and the left button highlighted, whereas
        // TwoButtonAlertDialog does this only when its flag is 1.
        alertNotice.setVisibility(View.VISIBLE);
        AlertLeftBtn.setTextColor(getContext().getResources().getColor(R.color.tab_selected));

    }

    @Override
    public void onClick(View v) {
        // Only the two buttons carry this listener, so any view other than the cancel button is
        // the confirm button.
        if (v.getId() == R.id.tv_quit_cancel) {
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(DialogUtils.TYPE_CANCEL_BUTTON);
            }
        } else {
            if (dialogClickListener != null) {
                dialogClickListener.onDialogClick(DialogUtils.TYPE_CONFIRM_BUTTON);
            }

        }
        // The key showGoUpBtnDialog caches this dialog under.
        DialogUtils.dismissDialog(DialogUtils.twoButtonId);
    }

    public void setContent(String content, String alertNotice1, String intrDetail , String leftContent, String rightContent) {
        AlertTitle.setText(content);
        alertNotice.setText(alertNotice1);
        alertintrDetail.setText(intrDetail);
        AlertLeftBtn.setText(leftContent);
        AlertRightBtn.setText(rightContent);
    }

    /**
     * The spannable overload also left-aligns the title, and the title stays left-aligned on a
     * reused instance.
     */
    public void setContent(SpannableString content, SpannableString alertNotice1,SpannableString intrDetail, String leftContent, String rightContent) {
        AlertTitle.setGravity(Gravity.START);
        AlertTitle.setText(content);
        alertNotice.setText(alertNotice1);
        alertintrDetail.setText(intrDetail);
        AlertLeftBtn.setText(leftContent);
        AlertRightBtn.setText(rightContent);
    }
}
