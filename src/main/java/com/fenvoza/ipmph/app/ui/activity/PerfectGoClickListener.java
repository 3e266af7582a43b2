/*
 * Calls the activity's submit on a tap. Checking the form and sending the request are left
 * entirely to that method.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The submit button of the profile completion: checks the form and activates.
 */
class PerfectGoClickListener implements View.OnClickListener {

    private final ZKUserPerfectInformationActivity activity;

    PerfectGoClickListener(ZKUserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
