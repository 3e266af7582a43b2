/*
 * Builds a two-button confirm dialog whose title and confirm label are set through chained setters
 * and read once in onCreate, so they must be set before the dialog is first shown. The body is
 * shown either as plain text or as parsed HTML with tappable links. Both buttons report through
 * one listener that receives the dialog and whether confirm was pressed.
 */
package com.fenvoza.ipmph.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;

/**
 * 带标题、可滚动正文和“取消/确定”两个按钮的对话框（隐私协议确认等）。
 * 按钮只回调 OnCloseListener(dialog, confirm)，是否关闭由调用方决定；对话框不能点外部或返回键取消。
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    private final boolean isHtml;
    private String title;
    private String positiveName;

    /**
     * @param isHtml 正文是否按 HTML 显示（服务器返回的协议正文带标签）
     */
    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener, boolean isHtml) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
        this.isHtml = isHtml;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView titleTv = findViewById(R.id.tv_commom_dialog_title);
        TextView contentTv = findViewById(R.id.tv_commom_dialog_content);
        TextView submitTv = findViewById(R.id.tv_commom_dialog_submit);
        TextView cancelTv = findViewById(R.id.tv_commom_dialog_cancel);
        // An empty or null title hides the title view entirely instead of leaving an empty gap.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        // A null body becomes an empty string, so both display paths get non-null text.
        String text = content == null ? "" : content;
        if (isHtml) {
            contentTv.setText(Html.fromHtml(text));
            // LinkMovementMethod makes links in the parsed HTML respond to taps; the plain-text
            // path gets no link handling.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentTv.setText(text);
        }
        // Without a label, the confirm button keeps the text from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTv.setText(positiveName);
        }
        submitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener, both buttons do nothing, so nothing in this class closes the dialog.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_commom_dialog_submit) {
            listener.onClick(this, true);
        } else if (v.getId() == R.id.tv_commom_dialog_cancel) {
            listener.onClick(this, false);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
