// Stand-in for the XPopup API: a popup view shown in its own Dialog over a dimmed window. On the
// first show() it inflates getImplLayoutId() into itself and calls onCreate(); a tap outside it or
// dismiss() closes the dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
        // taps on the popup itself do not reach the dimmed area that closes it
        setClickable(true);
    }

    /** The layout shown inside the popup. */
    protected abstract int getImplLayoutId();

    /** Where the popup sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /**
     * The popup appears and closes at once, with no animation, unlike XPopup, which animates the
     * popup and its shadow in and out.
     */
    public BasePopupView show() {
        if (mDialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();

            FrameLayout dimmedArea = new FrameLayout(getContext());
            dimmedArea.setBackgroundColor(0x7F000000);
            dimmedArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            dimmedArea.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity()));

            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dimmedArea);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // the dimmed area above is the only dimming
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
