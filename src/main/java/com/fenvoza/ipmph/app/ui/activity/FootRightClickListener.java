/*
 * Switches the statistics screen to TAB_LIST. What that tab shows, and how the switch is made, is
 * left to the activity's switchTab.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;

/**
 * The chapter list tab of the course statistics screen.
 */
class FootRightClickListener implements View.OnClickListener {

    private final CoachClassScheduleActivity activity;

    FootRightClickListener(CoachClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(CoachClassScheduleActivity.TAB_LIST);
    }
}
