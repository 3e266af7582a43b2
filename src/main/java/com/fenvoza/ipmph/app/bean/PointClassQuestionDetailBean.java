/*
 * Wraps a DataBean holding an ID and a list value. list is one String, so whatever items it
 * carries arrive as text for the caller to parse.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

public class PointClassQuestionDetailBean extends BaseBean<PointClassQuestionDetailBean.DataBean> {
    public static class DataBean{
        private String ID;
        private String list;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }
    }
}
