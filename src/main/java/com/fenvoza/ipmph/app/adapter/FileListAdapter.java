/*
 * List adapter over two parallel lists: names gives the text of each row, and paths gives the item
 * that getItem returns for the same position.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The folders of the folder chooser (FileExplorerActivity): the name of each, "b1" shown as the
 * way back to the root and "b2" as the way up one level.
 */
public class FileListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> names;
    private final List<String> paths;

    public FileListAdapter(Context context, List<String> names, List<String> paths) {
        this.inflater = LayoutInflater.from(context);
        this.names = names;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // The count comes from names, so paths needs at least as many entries for getItem to work.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is a single TextView from Android's simple_list_item_1, reused when recycled.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        String name = names.get(position);
        // The markers "b1" and "b2" become the back-to-root and up-one-level labels; any other
        // name is shown unchanged.
        view.setText("b1".equals(name) ? "返回根目录" : "b2".equals(name) ? "返回上一级" : name);
        return view;
    }
}
