/*
 * Wraps one page of notice summaries in the shared BaseBean type, with a List of DataBean as
 * payload and total on the outer bean.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean for one page of notices; total is the unread count.
 */
public class NoticeListBean extends BaseBean<List<NoticeListBean.DataBean>> {
    /**
     * Primitive int, so a response without total reads as 0.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Summary only: ID, title and addTime, with no content field; NoticeDetailBean.DataBean holds
     * content.
     */
    public static class DataBean {
        private String ID;
        private String title;
        private String addTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
