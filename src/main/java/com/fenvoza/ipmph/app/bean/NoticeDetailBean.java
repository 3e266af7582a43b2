/*
 * Wraps one notice in the shared BaseBean type with DataBean as payload, holding title, addTime
 * and content as text.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Response bean for one notice.
 */
public class NoticeDetailBean extends BaseBean<NoticeDetailBean.DataBean> {
    /**
     * Static nested, so it can be created without an outer NoticeDetailBean.
     */
    public static class DataBean {
        private String title;
        /**
         * addTime is stored as received, with no date parsing here.
         */
        private String addTime;
        private String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
