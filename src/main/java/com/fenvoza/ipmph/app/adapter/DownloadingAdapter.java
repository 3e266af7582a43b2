/*
 * List adapter that shows each CoursewareItem's name in the given row layout. The backing list is
 * chosen on every call: the list passed in, or AppContext.pendingRequests when that list was null.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.download.core.model.CoursewareItem;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;

import java.util.List;

/**
 * The coursewares being downloaded (DownloadingListActivity): the given list, or the download queue
 * (AppContext.pendingRequests) when none is given; one row per courseware with its name.
 */
public class DownloadingAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CoursewareItem> items;
    private final int layoutId;

    public DownloadingAdapter(Context context, List<CoursewareItem> items, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    private List<CoursewareItem> items() {
        // Resolved on every call rather than once, so with no list given the rows follow the
        // shared queue's current size and order at the next redraw.
        return items != null ? items : AppContext.pendingRequests;
    }

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public Object getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the queue changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only the name text is rewritten.
        View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        ((TextView) view.findViewById(R.id.tv_downloading_list_item_name)).setText(items().get(position).getString("name"));
        return view;
    }
}
