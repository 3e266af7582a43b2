/*
 * Loading dialog with a transparent, content-sized window that plays an animated GIF through
 * Glide. show swallows any failure and makes the image visible again. The first dismiss hides the
 * image at once and closes the window 500 ms later, but only if the host Activity is still alive.
 * The isFirst flag links the two paths: once the first dismiss has run, every later dismiss closes
 * the window directly.
 */
package com.fenvoza.common.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ipmph.app.R;

public class MyLoadingDialog extends Dialog {

    private Context mContext;
    private ImageView imageView;
    private Boolean isFirst = true;

    public MyLoadingDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(Context mContext) {
        setContentView(R.layout.dialog_loading_layout);
        imageView = (ImageView) findViewById(R.id.ive_loading);
        Glide.with(mContext)
                .load(R.mipmap.loading2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        // Size and background are applied after setContentView in onCreate; the transparent colour
        // replaces the default dialog window background.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        // Any exception from showing is swallowed silently, so the caller gets no sign of failure.
        try {
            super.show();
            // imageView is set in onCreate, which the first super.show() runs, so it is non-null
            // here; this undoes the hiding done by an earlier dismiss.
            imageView.setVisibility(View.VISIBLE);
        }
        catch (Exception e){

        }
    }

    @Override
    public void dismiss() {
        try {
            if (isFirst) {
                imageView.setVisibility(View.GONE);
                // first dismissal is delayed and skipped if the host activity is already gone
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Looks only one level below the dialog's context for the Activity.
                        Context mContext = ((ContextWrapper) getContext()).getBaseContext();
                        if (mContext instanceof Activity) {
                            Activity activity = (Activity) mContext;
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                MyLoadingDialog.super.dismiss();
                            }
                        } else {
                            // A base context that is not an Activity is closed without the
                            // lifecycle check.
                            MyLoadingDialog.super.dismiss();
                        }
                    }
                }, 500);
                // Set at once rather than after the delay, so a second dismiss within the 500 ms
                // closes the window directly.
                isFirst = false;
            } else {
                super.dismiss();
            }
        }
        catch (Exception e){

        }

    }
}
