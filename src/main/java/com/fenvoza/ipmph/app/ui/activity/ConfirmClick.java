/*
 * Ends the folder chooser with RESULT_OK and the folder it currently shows, so the screen that
 * opened it reads that path from the result under the key "file".
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The confirm button of the folder chooser: returns the folder shown (extra "file").
 */
class ConfirmClick implements View.OnClickListener {

    private final FileExplorerActivity activity;

    ConfirmClick(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result has to be set before finish, or the calling screen would get no result.
        activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("file", activity.currentPath));
        activity.finish();
    }
}
