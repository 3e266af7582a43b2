/*
 * Models social registration data in the same shape as the login bean: the BaseBean type argument
 * is DataBean, which holds user fields, tickets, flags and an SsoTokenBean. That SsoTokenBean is
 * declared here again with the same four fields, so it is a distinct type from
 * SocialLoginBean.SsoTokenBean. Moving a token between the two therefore means copying it field by
 * field. Every member is a String or the token object, stored and returned with no checks.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

public class SocialRegisterBean extends BaseBean<SocialRegisterBean.DataBean> {

    public static class DataBean {
        /**
         * newCoupon, needVerify and IsShow are Strings, so their meaning is read from text rather
         * than from a boolean, and each is null until set.
         */
        private String newCoupon;
        private String needVerify;
        private String mobile;
        /**
         * This token is separate from the token inside ssoToken; nothing here keeps the two equal.
         */
        private String token;
        private String message;
        private SsoTokenBean ssoToken;
        private String safeTicket;
        private String BranchInnercode;
        private String ExamType;
        /**
         * socialTicket and safeTicket are independent fields, so setting one never fills in the
         * other.
         */
        private String socialTicket;
        private String IsShow;
        /**
         * AutoCardMoney is kept as text, and no numeric parsing happens here, so a caller must
         * convert it before any arithmetic.
         */
        private String AutoCardMoney;
        private String CatalogID;
        /**
         * AllExamType is separate from ExamType and ExamTypeName, and nothing here checks that
         * they agree.
         */
        private String AllExamType;
        private String ExamTypeName;
        private String RealName;
        private String userName;
        private String Email;
        private String ClassID;
        private String ShowDy;
        private String Status;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNewCoupon() {
            return newCoupon;
        }

        public void setNewCoupon(String newCoupon) {
            this.newCoupon = newCoupon;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public SsoTokenBean getSsoToken() {
            return ssoToken;
        }

        public void setSsoToken(SsoTokenBean ssoToken) {
            this.ssoToken = ssoToken;
        }

        public String getSafeTicket() {
            return safeTicket;
        }

        public void setSafeTicket(String safeTicket) {
            this.safeTicket = safeTicket;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSocialTicket() {
            return socialTicket;
        }

        public void setSocialTicket(String socialTicket) {
            this.socialTicket = socialTicket;
        }

        public String getNeedVerify() {
            return needVerify;
        }

        public void setNeedVerify(String needVerify) {
            this.needVerify = needVerify;
        }

        public String getExamType() {
            return ExamType;
        }

        public void setExamType(String examType) {
            ExamType = examType;
        }

        public String getExamTypeName() {
            return ExamTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            ExamTypeName = examTypeName;
        }

        public String getCatalogID() {
            return CatalogID;
        }

        public void setCatalogID(String catalogID) {
            CatalogID = catalogID;
        }

        public String getIsShow() {
            return IsShow;
        }

        public void setIsShow(String isShow) {
            IsShow = isShow;       
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getAllExamType() {
            return AllExamType;
        }

        public void setAllExamType(String allExamType) {
            AllExamType = allExamType;
        }

        public String getAutoCardMoney() {
            return AutoCardMoney;
        }

        public void setAutoCardMoney(String autoCardMoney) {
            AutoCardMoney = autoCardMoney;
        }

        public String getBranchInnercode() {
            return BranchInnercode;
        }

        public void setBranchInnercode(String branchInnercode) {
            BranchInnercode = branchInnercode;
        }

        public String getClassID() {
            return ClassID;
        }

        public void setClassID(String classID) {
            ClassID = classID;
        }

        public String getShowDy() {
            return ShowDy;
        }

        public void setShowDy(String showDy) {
            ShowDy = showDy;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
    /**
     * Same members as SocialLoginBean.SsoTokenBean, but as a separate nested type it is resolved
     * for this class's DataBean.ssoToken field.
     */
    public static class SsoTokenBean {

        private String token;
        private String tokenType;
        /**
         * An int, so it reads 0 when never set; no unit is fixed by this class.
         */
        private int expire;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        /**
         * Overwrites only the refresh token; token, tokenType and expire are left as they were.
         */
        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }

}
