/*
 * Row adapter that shows each course's "name" column from the second list.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.ipmph.app.R;

/**
 * The courses of a shop goods (ShopDetailActivity): one row per course (second list) with its
 * name. The goods itself (first list) heads the page in the screen's header.
 */
public class ShopDetailAdapter extends RecordListAdapter {

    public ShopDetailAdapter(Context context, CoursewareList goods, CoursewareList courses, int layoutId) {
        // Only courses becomes the adapter's rows; the constructor keeps no reference to goods.
        super(context, courses, layoutId);
    }

    @Override
    protected void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_item_shop_detail_name)).setText(list.getString(position, "name"));
    }
}
