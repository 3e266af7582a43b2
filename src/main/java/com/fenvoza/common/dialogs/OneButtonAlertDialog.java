/*
 * Single-button alert showing a title, a content text and one button, created and cached by
 * DialogUtils.showOneButtonDialog. Views are looked up in onCreate, so setContent must follow the
 * first show. Pressing the button reports TYPE_CONFIRM_BUTTON to the listener, then DialogUtils
 * dismisses the dialog and drops it from its cache.
 */
package com.fenvoza.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;

public class OneButtonAlertDialog extends Dialog implements View.OnClickListener
{
    OnDialogClickListener onClickListener;
    TextView AlertBtn;
    TextView AlertContent;
    TextView AlertTitle;

    public OneButtonAlertDialog(Context context, int theme, OnDialogClickListener onClickListener)
    {
        super(context, theme);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_one);
        AlertTitle = (TextView) findViewById(R.id.tv_dialog_one_title);
        AlertContent = (TextView) findViewById(R.id.tv_dialog_one_content);
        AlertBtn = (TextView) findViewById(R.id.tv_dialog_one_cancle);
        AlertBtn.setOnClickListener(this);
        // Back press does not close it, and DialogUtils also turns off closing on a touch outside.
        setCancelable(false);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_dialog_one_cancle)
        {
            if (onClickListener != null)
            {
                onClickListener.onDialogClick(DialogUtils.TYPE_CONFIRM_BUTTON);
            }
        }
        // The cached instance is dropped; any click on this dialog ends up here, not only the
        // button's.
        DialogUtils.dismissDialog(DialogUtils.oneButtonId);
    }

    public void setContent(String title, String content, String okContent)
    {
        AlertTitle.setText(title);
        AlertContent.setText(content);
        AlertBtn.setText(okContent);
    }
}
