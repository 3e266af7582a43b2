/*
 * Maps a protocol detail reply onto DataBean, BaseBean's type argument. DataBean holds two groups:
 * the protocol's name and HTML content, and the signer's details (name, sex, ID card number, user
 * name, mobile, region names, street address and signing date). All are Strings kept as the reply
 * gives them, and any display rules are applied by the code that reads them.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of a protocol's detail: the protocol text and what the user filled in when signing.
 */
public class ProtocolDetailBean extends BaseBean<ProtocolDetailBean.DataBean> {

    /**
     * Protocol text and signer fields.
     */
    public static class DataBean {

        private String protocolName;
        /**
         * HTML, loaded into a WebView.
         */
        private String protocolContent;
        private String realName;
        /**
         * "m" for male; any other value counts as female.
         */
        private String sex;
        /**
         * The capitalised name means the reply key must be exactly "IDCardNo" for this field to be
         * filled.
         */
        private String IDCardNo;
        private String userName;
        private String mobile;
        /**
         * Region parts arrive as names only, with no codes, unlike the code fields kept in
         * OrderPreviewBean.MemberAddressBean.
         */
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;
        /**
         * Date and time text; only its first 11 characters are shown.
         */
        private String signedDate;

        public String getProtocolName() {
            return protocolName;
        }

        public void setProtocolName(String protocolName) {
            this.protocolName = protocolName;
        }

        public String getProtocolContent() {
            // Returned as received, with no escaping or wrapping here.
            return protocolContent;
        }

        public void setProtocolContent(String protocolContent) {
            this.protocolContent = protocolContent;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Returns the raw value. A null or an upper-case "M" is not "m", so either one falls under
         * the female case.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIDCardNo() {
            return IDCardNo;
        }

        public void setIDCardNo(String IDCardNo) {
            this.IDCardNo = IDCardNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSignedDate() {
            return signedDate;
        }

        public void setSignedDate(String signedDate) {
            this.signedDate = signedDate;
        }
    }
}
