/*
 * Opens the feedback detail screen for the tapped row and passes that row's record along in the
 * intent under "DATAROW".
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A row of my feedback: opens its detail with the row (DATAROW).
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final OptionAndSuggestionActivity activity;

    ListItemClickListener(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MyOptionAndSuggestionDetailActivity.class);
        // The list position indexes suggestionList directly, so the adapter must show its rows in
        // the same order as that list.
        intent.putExtra("DATAROW", activity.suggestionList.getRecord(position));
        activity.startActivity(intent);
    }
}
