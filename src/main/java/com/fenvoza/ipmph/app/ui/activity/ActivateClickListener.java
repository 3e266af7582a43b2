/*
 * Click listener built with the CoachClassScheduleActivity it serves, kept in a final field for
 * its click handler.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The activate button of the course statistics. The activation screen it opened is not in the tree; the tap does nothing.
 */
class ActivateClickListener implements View.OnClickListener {

    private final CoachClassScheduleActivity activity;

    ActivateClickListener(CoachClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
    }
}
