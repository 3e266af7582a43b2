/*
 * Maps the order submit reply onto DataBean, the type argument given to BaseBean: the new order's
 * id and number, plus a status flag telling whether payment is still due. All three are Strings,
 * so needPayStatus is compared as text, and a missing key gives null.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Response bean for an order submit; needPayStatus "1" means the order still has to be paid.
 */
public class OrderSubmitBean extends BaseBean<OrderSubmitBean.DataBean> {
    public static class DataBean {
        private String needPayStatus;
        private String orderID;
        private String orderNo;

        public String getNeedPayStatus() {
            return needPayStatus;
        }

        public void setNeedPayStatus(String needPayStatus) {
            this.needPayStatus = needPayStatus;
        }

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
