/*
 * Holds the data part of an order pay reply. DataBean is the type argument given to BaseBean, so
 * the reply's payload is read into it. DataBean carries either a single order string or a nested
 * PaymentURLBean with seven text fields for the other pay channel. No class here has logic, so any
 * key the reply lacks leaves its field null.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Response bean for an order pay request: the Alipay order string or the WeChat pay fields.
 */
public class OrderPayBean extends BaseBean<OrderPayBean.DataBean> {
    /**
     * Nothing here makes sure exactly one of the two fields is set, so a reader has to test each
     * one for null before choosing a pay channel.
     */
    public static class DataBean {
        private String alipayOrderStr;
        private PaymentURLBean paymentURL;

        public String getAlipayOrderStr() {
            return alipayOrderStr;
        }

        public void setAlipayOrderStr(String alipayOrderStr) {
            this.alipayOrderStr = alipayOrderStr;
        }

        public PaymentURLBean getPaymentURL() {
            return paymentURL;
        }

        public void setPaymentURL(PaymentURLBean paymentURL) {
            this.paymentURL = paymentURL;
        }

        /**
         * All seven fields are Strings, timestamp included, so each value keeps the text it was
         * received as and is never parsed or reformatted here.
         */
        public static class PaymentURLBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * The JSON key is "package", a Java keyword, hence the field name.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * Only the annotation ties this value to the JSON key "package". Renaming the field or
             * its accessors is harmless, but removing the annotation would leave the value null
             * after parsing.
             */
            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
