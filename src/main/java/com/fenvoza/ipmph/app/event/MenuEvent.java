/*
 * Passes two int codes to subscribers, fixed at construction; nothing checks them, so receivers
 * must compare them against the codes they expect.
 */
package com.fenvoza.ipmph.app.event;

/**
 * 悬浮主菜单的点击事件：type 为点中的菜单项，where 为打开菜单的页面（如 4 设置页，5 激活卡页）
 */
public class MenuEvent {
    private int type;
    private int where;

    public MenuEvent(int type, int where) {
        this.type = type;
        this.where = where;
    }

    public int getType() {
        return type;
    }

    public int getWhere() {
        return where;
    }
}
