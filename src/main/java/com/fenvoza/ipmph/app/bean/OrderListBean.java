/*
 * Wraps one page of orders in the shared BaseBean type, with a List of DataBean as payload. Each
 * DataBean describes one order through text fields for product, exam type, times, paid amount and
 * several state flags, and nests childOrders, a list of ChildOrdersBean records with their own
 * amount, status and paid time. Every value, amounts and flags included, stays a string, so
 * callers parse or compare them as text, and the child list is null when absent.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean for one page of the order list.
 */
public class OrderListBean extends BaseBean<List<OrderListBean.DataBean>> {
    /**
     * Static nested, so entries are created without an outer OrderListBean.
     */
    public static class DataBean {
        /**
         * orderID and productID are separate strings; nothing here relates them.
         */
        private String orderID;
        private String name;
        private String logoFile;
        /**
         * type, productType and examType are three independent text fields; none is derived from
         * another here.
         */
        private String type;
        private String productID;
        private String productType;
        private String examType;
        /**
         * examTypeName sits beside examType as its own field; this class does not map one to the
         * other.
         */
        private String examTypeName;
        /**
         * orderTime and useDate are stored as received, with no date parsing.
         */
        private String orderTime;
        private String useDate;
        /**
         * Spelled paiedAmount, as its accessors are; the amount is text, so parse it before any
         * arithmetic.
         */
        private String paiedAmount;
        /**
         * state and cancelStatus are separate text flags, compared as strings.
         */
        private String state;
        private String cancelStatus;
        /**
         * canGoUp, isGoUp and isAfterGoUpClass are three independent text flags with no logic
         * tying them together here.
         */
        private String canGoUp;
        private String isGoUp;
        private String isAfterGoUpClass;
        /**
         * The accessors keep the name isLition as written.
         */
        private String isLition;
        /**
         * Null rather than empty when the order has no childOrders key.
         */
        private List<ChildOrdersBean> childOrders;

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoFile() {
            return logoFile;
        }

        public void setLogoFile(String logoFile) {
            this.logoFile = logoFile;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProductID() {
            return productID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getExamType() {
            return examType;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public String getPaiedAmount() {
            return paiedAmount;
        }

        public void setPaiedAmount(String paiedAmount) {
            this.paiedAmount = paiedAmount;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCancelStatus() {
            return cancelStatus;
        }

        public void setCancelStatus(String cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        public String getCanGoUp() {
            return canGoUp;
        }

        public void setCanGoUp(String canGoUp) {
            this.canGoUp = canGoUp;
        }

        public String getIsGoUp() {
            return isGoUp;
        }

        public void setIsGoUp(String isGoUp) {
            this.isGoUp = isGoUp;
        }

        public String getIsAfterGoUpClass() {
            return isAfterGoUpClass;
        }

        public void setIsAfterGoUpClass(String isAfterGoUpClass) {
            this.isAfterGoUpClass = isAfterGoUpClass;
        }

        public String getIsLition() {
            return isLition;
        }

        public void setIsLition(String isLition) {
            this.isLition = isLition;
        }

        public List<ChildOrdersBean> getChildOrders() {
            return childOrders;
        }

        public void setChildOrders(List<ChildOrdersBean> childOrders) {
            this.childOrders = childOrders;
        }

        /**
         * Field names here are lowercase (orderamount, statusname, paiedtime), unlike the
         * camelCase fields of the parent, and the accessors follow that form.
         */
        public static class ChildOrdersBean {
            private String id;
            private String name;
            /**
             * orderamount is text; parse it before summing child amounts.
             */
            private String orderamount;
            /**
             * status and statusname are kept side by side; this class does not derive the name
             * from the status.
             */
            private String status;
            private String statusname;
            /**
             * paiedtime is stored as received, with no date parsing.
             */
            private String paiedtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOrderamount() {
                return orderamount;
            }

            public void setOrderamount(String orderamount) {
                this.orderamount = orderamount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public String getPaiedtime() {
                return paiedtime;
            }

            public void setPaiedtime(String paiedtime) {
                this.paiedtime = paiedtime;
            }
        }
    }
}
