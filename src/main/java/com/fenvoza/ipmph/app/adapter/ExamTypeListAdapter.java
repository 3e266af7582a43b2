/*
 * Spinner adapter whose rows show the "key" column instead of the "value" column that
 * SpinnerDataAdapter shows by default.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;

import com.fenvoza.common.data.CoursewareList;

/**
 * The exam types of the book-binding spinner (ZKUserBindBooksActivity): each row's "key" is the
 * exam type shown, its "value" the books of that type.
 */
public class ExamTypeListAdapter extends SpinnerDataAdapter {

    public ExamTypeListAdapter(Context context, CoursewareList list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected String textOf(int position) {
        return list.getString(position, "key");
    }
}
