/*
 * Stores the key of the chosen detail type in the activity, or an empty string while the hint row
 * is selected.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The detail type spinner of the feedback form (row 0 is the hint).
 */
class DetailTypeItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final OptionAndSuggestionActivity activity;

    DetailTypeItemSelectedListener(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the hint, so spinner row n reads record n−1. For example, position 3 takes the
        // key of record 2, and position 0 gives "".
        activity.detailTypeId = position > 0 ? activity.detailTypeList.getString(position - 1, "key") : "";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
