package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.ipmph.app.R;

/**
 * The courses of a shop goods (ShopDetailActivity): one row per course with its name. The goods
 * itself (first list) heads the page in the screen's header.
 */
public class ShopDetailAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final CoursewareList goods;
    private final CoursewareList courses;
    private final int layoutId;

    public ShopDetailAdapter(Context context, CoursewareList goods, CoursewareList courses, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.goods = goods;
        this.courses = courses;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return courses.getRowCount();
    }

    @Override
    public Object getItem(int position) {
        return courses.getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        ((TextView) view.findViewById(R.id.tv_item_shop_detail_name)).setText(courses.getString(position, "name"));
        return view;
    }
}
