/*
 * Spinner adapter that writes one text per row, taken from textOf, into the item_myspinner2_tv
 * view of the given layout.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.ipmph.app.R;

/**
 * The choices of an old screen's spinner (exam types, error types, detail types, books): rows of
 * "key" (the id sent back) and "value" (the text shown).
 */
public class SpinnerDataAdapter extends RecordListAdapter {

    public SpinnerDataAdapter(Context context, CoursewareList list, int layoutId) {
        super(context, list, layoutId);
    }

    /** The column shown for a row. */
    protected String textOf(int position) {
        // The default is the "value" column; subclasses such as ExamTypeListAdapter override this
        // to show a different column.
        return list.getString(position, "value");
    }

    @Override
    protected void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.item_myspinner2_tv)).setText(textOf(position));
    }
}
