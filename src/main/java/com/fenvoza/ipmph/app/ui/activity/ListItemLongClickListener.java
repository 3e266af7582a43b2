/*
 * On a long press, stores the row's "id" in tempText and opens the delete dialog, so that dialog
 * can find which feedback was chosen.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a row of my feedback: keeps the row's id (tempText) and asks whether to delete it.
 */
class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final OptionAndSuggestionActivity activity;

    ListItemLongClickListener(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.tempText = activity.suggestionList.getString(position, "id");
        activity.showDeleteDialog();
        // Returning true marks the long press as handled, so the list does not also report an
        // ordinary item click for it.
        return true;
    }
}
