/*
 * Runs on its looper's thread and turns the worker's detail reply into the page. Message 1 carries
 * a JSONObject: its head rows go into childList and its course rows into detailList, then the
 * header is bound and the list shown. Any other code, or a parse error, ends in the failure toast.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.DataListParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ShopDetailActivity's handler: 1 = the reply (obj): its "Data" rows head the page, its
 * "DataCourse" rows are the courses listed below; 2 = loading failed.
 */
class DetailHandler extends Handler {

    private final ShopDetailActivity activity;

    DetailHandler(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The mask is hidden for every message, success or not, so the screen never stays covered.
        activity.maskView.setVisibility(View.GONE);
        if (msg.what == 1) {
            try {
                JSONObject reply = (JSONObject) msg.obj;
                // If either array is missing, JSONException skips the remaining steps and the
                // failure toast follows. Rows already copied into childList before the throw stay
                // there.
                copy(DataListParser.parse(reply.getJSONArray("Data")), activity.childList);
                copy(DataListParser.parse(reply.getJSONArray("DataCourse")), activity.detailList);
                activity.bindHeader();
                activity.adapter.notifyDataSetChanged();
                activity.listView.setVisibility(View.VISIBLE);
                // Returning here means the toast is reached only by failure codes, unknown codes
                // and parse errors.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends every row of from to to, in order. Rows already in to are kept, not replaced.
     */
    private static void copy(CoursewareList from, CoursewareList to) {
        for (int i = 0; i < from.getRowCount(); i++) {
            to.add(from.getRecord(i));
        }
    }
}
