/*
 * Wraps the invite code check in a DataBean with a message, a numeric status, a combine flag and a
 * discount factor. The underscore-led names _Message and _Status give the getters get_Message and
 * get_Status, and name-based mapping relies on that exact spelling.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of checking an invite code on the order screen.
 */
public class CodeBean extends BaseBean<CodeBean.DataBean> {

    public static class DataBean {

        /**
         * Text shown under the code field.
         */
        private String _Message;
        /**
         * 1 means the code is accepted.
         */
        private int _Status;
        /**
         * true when the code can be combined with a gift card.
         */
        private boolean overinviteflag;
        /**
         * Factor applied to the price, such as "0.9", read with BigDecimal.
         */
        private String invitediscount;

        public String get_Message() {
            return _Message;
        }

        public void set_Message(String _Message) {
            this._Message = _Message;
        }

        /**
         * Primitive int, so a missing status reads as 0, which is not the accepted value 1.
         */
        public int get_Status() {
            return _Status;
        }

        public void set_Status(int _Status) {
            this._Status = _Status;
        }

        public boolean isOverinviteflag() {
            return overinviteflag;
        }

        public void setOverinviteflag(boolean overinviteflag) {
            this.overinviteflag = overinviteflag;
        }

        /**
         * Kept as text so new BigDecimal("0.9") holds the factor exactly; 100 times 0.9 then gives
         * 90.0 with no float rounding.
         */
        public String getInvitediscount() {
            return invitediscount;
        }

        public void setInvitediscount(String invitediscount) {
            this.invitediscount = invitediscount;
        }
    }
}
