/*
 * Row adapter that fills each feedback row's title and time views from the "title" and "addtime"
 * columns.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.ipmph.app.R;

/**
 * My feedback (OptionAndSuggestionActivity): one row per feedback with its title and time.
 */
public class SuggestionListAdapter extends RecordListAdapter {

    public SuggestionListAdapter(Context context, CoursewareList list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Both views are rewritten on every bind, so a recycled row never keeps the previous
     * feedback's text.
     */
    @Override
    protected void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_item_option_and_suggestion_title)).setText(list.getString(position, "title"));
        ((TextView) view.findViewById(R.id.tv_item_option_and_suggestion_time)).setText(list.getString(position, "addtime"));
    }
}
