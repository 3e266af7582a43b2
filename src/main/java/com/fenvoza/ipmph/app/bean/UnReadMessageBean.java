/*
 * Adds the unread count to the BaseBean reply fields; the count is an int that reads 0 when it is
 * not set.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of the unread message count.
 */
public class UnReadMessageBean extends BaseBean {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
