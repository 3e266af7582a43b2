/*
 * Builds the floating menu at runtime from a string array and turns a tap into a bus event, so the
 * page that opened the menu does the navigation. showMainMenu is the entry point: it passes the
 * opening page's code and the unread count as extras. initViews reads them back, with 0 as the
 * default for both.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.event.MenuEvent;
import com.fenvoza.ipmph.app.utils.OttoBus;

/**
 * 悬浮主菜单：点中第 i 项发出 MenuEvent(i, where) 并关闭菜单，由打开菜单的页面（where）跳转。
 * 项的顺序即各页面 menuClickEvent 中的序号：0 首页，1 选课中心，2 我的协议，3 答疑中心，4 设置，
 * 5 激活卡，6 我的订单，7 消息通知（带未读条数）。
 */
public class MainMenuActivity extends BaseActivity {
    /**
     * Index of the message row in R.array.main_menu_items; only this row ever shows the unread
     * count.
     */
    private static final int MESSAGE_ITEM = 7;

    public static void showMainMenu(Context context, int where, int count) {
        Intent intent = new Intent(context, MainMenuActivity.class);
        intent.putExtra("where", where);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_menu;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        final int where = getIntent().getIntExtra("where", 0);
        int count = getIntent().getIntExtra("count", 0);
        LinearLayout menuList = (LinearLayout) findViewById(R.id.main_menu_list);
        String[] items = getResources().getStringArray(R.array.main_menu_items);
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own index, since the
            // loop variable itself can't be captured.
            final int type = i;
            TextView item = new TextView(this);
            item.setPadding(40, 30, 40, 30);
            // For example, with count 3 the row at index 7 shows its label followed by (3). With a
            // count of 0 or below, the bare label is shown.
            item.setText(i == MESSAGE_ITEM && count > 0 ? items[i] + "(" + count + ")" : items[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OttoBus.getInstance().myPost(new MenuEvent(type, where));
                    // Finishing right after posting closes the menu, so control returns to the
                    // page that receives the event.
                    finish();
                }
            });
            menuList.addView(item);
        }
    }
}
