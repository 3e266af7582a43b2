/*
 * Stores the key of the chosen exam type in the profile completion activity, or an empty string
 * while the hint row is selected.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The exam type spinner of the profile completion (row 0 is the hint): keeps the chosen type's key.
 */
class PerfectExamTypeListener implements AdapterView.OnItemSelectedListener {

    private final ZKUserPerfectInformationActivity activity;

    PerfectExamTypeListener(ZKUserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the hint, so spinner row n reads record n−1. For example, position 4 takes the
        // key of record 3, and position 0 gives "".
        activity.examTypeId = position > 0 ? activity.examTypes.getString(position - 1, "key") : "";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
