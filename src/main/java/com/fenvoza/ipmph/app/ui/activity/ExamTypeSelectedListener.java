/*
 * Reacts to the binding screen's exam type spinner: it stores the chosen type's key and asks the
 * activity to list that type's books.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The exam type spinner of the book binding (row 0 is the hint): lists the books of the chosen type.
 */
class ExamTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    private final ZKUserBindBooksActivity activity;

    ExamTypeSelectedListener(ZKUserBindBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking the hint row changes nothing, so the previous type and book list stay as they
        // were.
        if (position > 0) {
            activity.selectedExamType = activity.bookRecords.getString(position - 1, "key");
            // The same record index, position minus one, gives both the key and the book list. For
            // example, position 2 uses record 1 for both.
            activity.showBooksForExamType(position - 1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
