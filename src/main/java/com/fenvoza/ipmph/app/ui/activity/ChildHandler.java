/*
 * Turns messages from ShopChildActivity's workers and from its adapter into UI work: adding loaded
 * goods, opening the guide address in a viewer, and opening ShopDetailActivity for a tapped item.
 * It writes into the activity's childList and adapter directly.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.Record;
import com.fenvoza.ipmph.app.adapter.ShopChildAdapter;

/**
 * ShopChildActivity's handler: 1 = the goods loaded (obj = the list), 2 = loading failed,
 * 1002 = the admissions guide's address (obj), ShopChildAdapter.MSG_OPEN_CHILD = a goods tapped.
 */
class ChildHandler extends Handler {

    private final ShopChildActivity activity;

    ChildHandler(ShopChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message hides the mask first, the tap message included.
        activity.maskView.setVisibility(View.GONE);
        switch (msg.what) {
            case 1:
                CoursewareList loaded = (CoursewareList) msg.obj;
                // Records are appended; nothing here clears childList, so each load adds to what
                // is already shown.
                for (int i = 0; i < loaded.getRowCount(); i++) {
                    activity.childList.add(loaded.getRecord(i));
                }
                activity.adapter.notifyDataSetChanged();
                break;
            case 2:
                Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
                break;
            case 1002:
                // The address goes to any app that can view it, through an ACTION_VIEW Intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) msg.obj)));
                break;
            case ShopChildAdapter.MSG_OPEN_CHILD:
                Intent intent = new Intent(activity, ShopDetailActivity.class);
                // The parent record is copied from this screen's own Intent and arg1 carries the
                // tapped position; request code 0 brings the result back to the activity.
                intent.putExtra("FatherDataRow", (Record) activity.getIntent().getSerializableExtra("FatherDataRow"));
                intent.putExtra("ChildDataRow", (Record) msg.obj);
                intent.putExtra("Position", msg.arg1);
                activity.startActivityForResult(intent, 0);
                break;
        }
    }
}
