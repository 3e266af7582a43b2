/*
 * Writes the spinner's choice straight into the activity's examType field.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The exam type spinner of the course change (row 0 is the hint): the next search looks in the chosen type.
 */
class ChangeCourseExamTypeListener implements AdapterView.OnItemSelectedListener {

    private final ZKUserChangeCourseActivity activity;

    ChangeCourseExamTypeListener(ZKUserChangeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the hint, so it clears the type to ""; row n reads the "key" of record n - 1 of
        // examTypes, so row 2 takes record 1.
        activity.examType = position > 0 ? activity.examTypes.getString(position - 1, "key") : "";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
