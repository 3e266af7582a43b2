/*
 * Switches the statistics screen to TAB_SCHEDULE. What that tab shows, and how the switch is made,
 * is left to the activity's switchTab.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The statistics tab of the course statistics screen.
 */
class FootLeftClickListener implements View.OnClickListener {

    private final CoachClassScheduleActivity activity;

    FootLeftClickListener(CoachClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(CoachClassScheduleActivity.TAB_SCHEDULE);
    }
}
