/*
 * Non-cancelable loading dialog that plays an animated GIF from the app's resources with Glide
 * next to a status text, filled in through setContent after the first show.
 */
package com.fenvoza.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ipmph.app.R;

public class LoadingAlertDialog extends Dialog {
    ImageView reloginLoading;
    TextView AlertContent;

    public LoadingAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_loaddialog);
        AlertContent = (TextView) findViewById(R.id.dialog_txt);
        reloginLoading = (ImageView) findViewById(R.id.relogin_loading);

        // Glide decodes the resource as a GIF and caches its source data on disk, so later dialogs
        // skip decoding the resource again.
        Glide.with(getContext())
                .load(R.mipmap.loading2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(reloginLoading);

        setCancelable(false);
    }

    public void setContent(String content) {
        // Null or empty input falls back to the default loading message.
        if (TextUtils.isEmpty(content)) {
            content = "数据加载中...";
        }
        AlertContent.setText(content);
    }
}
