/*
 * Turns an unread count into the floating menu button's corner badge.
 */
package com.fenvoza.ipmph.app.utils;

import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.widget.MoveImageView;

/**
 * 在悬浮菜单按钮上显示未读消息数的角标：没有未读时隐藏，超过 99 显示 99+
 */
public class UnReadMessage {

    public static void setMessage(UnReadMessageBean bean, MoveImageView menu) {
        if (menu == null) {
            return;
        }
        // A null bean counts as zero: a count of 120 shows 99+, 7 shows 7, and 0 or a negative
        // count clears and hides the badge.
        int total = bean == null ? 0 : bean.getTotal();
        if (total > 0) {
            menu.setCornerText(total > 99 ? "99+" : String.valueOf(total));
            menu.showCorner();
        } else {
            menu.setCornerText("");
            menu.hiddenCorner();
        }
    }
}
