/*
 * Only dismisses the confirmation dialog, which leaves the binding screen and its current choices
 * as they were.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "返回修改" of the binding confirmation: closes the dialog to choose again.
 */
class ReturnModifyClickListener implements View.OnClickListener {

    private final ZKUserBindBooksActivity activity;
    private final Dialog dialog;

    ReturnModifyClickListener(ZKUserBindBooksActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
