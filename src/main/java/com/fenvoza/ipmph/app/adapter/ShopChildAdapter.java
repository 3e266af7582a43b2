package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.Record;
import com.fenvoza.ipmph.app.R;

/**
 * The goods of a shop catalog (ShopChildActivity): one row per goods with its name. Tapping a row
 * sends MSG_OPEN_CHILD (arg1 = position, obj = its row) to the screen's handler.
 */
public class ShopChildAdapter extends BaseAdapter {

    public static final int MSG_OPEN_CHILD = 3;

    private final LayoutInflater inflater;
    private final CoursewareList list;
    private final int layoutId;
    private Record father;
    private Handler handler;

    public ShopChildAdapter(Context context, CoursewareList list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setData(Record father) {
        this.father = father;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return list.getRowCount();
    }

    @Override
    public Object getItem(int position) {
        return list.getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        final Record row = list.getRecord(position);
        ((TextView) view.findViewById(R.id.tv_item_shop_child_name)).setText(row.getString("name"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendMessage(Message.obtain(handler, MSG_OPEN_CHILD, position, 0, row));
            }
        });
        return view;
    }
}
