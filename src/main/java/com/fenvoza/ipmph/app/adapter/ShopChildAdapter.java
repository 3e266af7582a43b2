/*
 * Extends RecordListAdapter with a click listener on every row; the screen supplies the Handler
 * that receives each tap.
 */
package com.fenvoza.ipmph.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.Record;
import com.fenvoza.ipmph.app.R;

/**
 * The goods of a shop catalog (ShopChildActivity): one row per goods with its name. Tapping a row
 * sends MSG_OPEN_CHILD (arg1 = position, obj = its row) to the screen's handler.
 */
public class ShopChildAdapter extends RecordListAdapter {

    public static final int MSG_OPEN_CHILD = 3;

    private Record father;
    private Handler handler;

    public ShopChildAdapter(Context context, CoursewareList list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Stores the given record only: unlike setData(CoursewareList), it neither replaces the rows
     * nor redraws the list.
     */
    public void setData(Record father) {
        this.father = father;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void bind(View view, final int position) {
        final Record row = list.getRecord(position);
        ((TextView) view.findViewById(R.id.tv_item_shop_child_name)).setText(row.getString("name"));
        // A new listener is set on each bind and replaces the one a recycled view carried, so a
        // tap always reports the row now shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setHandler must have run before any row is tapped; arg2 is always 0.
                handler.sendMessage(Message.obtain(handler, MSG_OPEN_CHILD, position, 0, row));
            }
        });
    }
}
