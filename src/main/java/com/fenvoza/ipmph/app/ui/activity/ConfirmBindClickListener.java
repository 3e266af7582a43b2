/*
 * Confirms the binding: it closes the confirmation dialog, covers the screen with the mask and
 * calls startBind; BindHandler hides the mask when a reply arrives.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "确认绑定" of the binding confirmation: binds the chosen book.
 */
class ConfirmBindClickListener implements View.OnClickListener {

    private final ZKUserBindBooksActivity activity;
    private final Dialog dialog;

    ConfirmBindClickListener(ZKUserBindBooksActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.maskView.setVisibility(View.VISIBLE);
        activity.startBind();
    }
}
