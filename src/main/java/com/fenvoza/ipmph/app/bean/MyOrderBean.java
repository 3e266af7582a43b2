/*
 * Wraps the old order list in the shared BaseBean type with a List of DataBean as payload; each
 * entry holds only name, productid and addtime as text.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean for the old order list.
 */
public class MyOrderBean extends BaseBean<List<MyOrderBean.DataBean>> {
    public static class DataBean {
        private String name;
        /**
         * Lowercase productid here, unlike productID in OrderListBean.DataBean; the two order
         * beans are separate types.
         */
        private String productid;
        private String addtime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
