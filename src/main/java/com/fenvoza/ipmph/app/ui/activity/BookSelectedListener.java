/*
 * Maps a spinner choice to ZKUserBindBooksActivity.selectedBookId, writing straight into the
 * activity's field.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The book spinner of the book binding (row 0 is the hint): keeps the chosen book's id.
 */
class BookSelectedListener implements AdapterView.OnItemSelectedListener {

    private final ZKUserBindBooksActivity activity;

    BookSelectedListener(ZKUserBindBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The hint row shifts indexes by one: position 0 gives "", and position 3 reads the "key"
        // of record 2 of booksOfType.
        activity.selectedBookId = position > 0 ? activity.booksOfType.getString(position - 1, "key") : "";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
