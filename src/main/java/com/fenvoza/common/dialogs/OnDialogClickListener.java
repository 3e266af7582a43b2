/*
 * Callback through which the dialogs report a pressed button as one of the DialogUtils TYPE_*
 * codes.
 */
package com.fenvoza.common.dialogs;

public interface OnDialogClickListener {
    void onDialogClick(int type);
}
