/*
 * Models social login data: the BaseBean type argument is DataBean, which carries user profile
 * fields, flags and tickets, plus an SsoTokenBean holding a token, its type, an expiry and a
 * refresh token. Both nested classes are static, so they can be created without an enclosing
 * SocialLoginBean instance. Each is plain state whose setters store values unchanged and whose
 * getters return them as stored.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

public class SocialLoginBean extends BaseBean<SocialLoginBean.DataBean> {

    public static class DataBean {

        /**
         * This token and the token field inside ssoToken are two separate values, and setting one
         * does not update the other.
         */
        private String token;
        private String userName;
        private String RealName;
        private String Email;
        private String Mobile;
        /**
         * Status, ShowDy, ShowEDU and needRegist are Strings rather than booleans, so callers test
         * them by comparing text, and each is null until set.
         */
        private String Status;
        private String ShowDy;
        private String ShowEDU;
        private String needRegist;
        private String safeTicket;
        /**
         * Resolves to SocialLoginBean.SsoTokenBean, not the class of the same name in
         * SocialRegisterBean; the two are unrelated types and cannot be assigned to each other.
         */
        private SsoTokenBean ssoToken;
        private String BranchInnercode;
        private String ExamType;
        private String ExamTypeName;
        private String ClassID;
        
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public SsoTokenBean getSsoToken() {
            return ssoToken;
        }

        /**
         * Stores the reference passed in, so later changes made through that SsoTokenBean object
         * are seen here too; null is accepted.
         */
        public void setSsoToken(SsoTokenBean ssoToken) {
            this.ssoToken = ssoToken;
        }

        public String getNeedRegist() {
            return needRegist;
        }

        public void setNeedRegist(String needRegist) {
            this.needRegist = needRegist;
        }

        public String getSafeTicket() {
            return safeTicket;
        }

        public void setSafeTicket(String safeTicket) {
            this.safeTicket = safeTicket;
        }

        public String getBranchInnercode() {
            return BranchInnercode;
        }

        public void setBranchInnercode(String branchInnercode) {
            BranchInnercode = branchInnercode;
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

        public String getClassID() {
            return ClassID;
        }

        public void setClassID(String classID) {
            ClassID = classID;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getShowDy() {
            return ShowDy;
        }

        public void setShowDy(String showDy) {
            ShowDy = showDy;
        }

        public String getShowEDU() {
            return ShowEDU;
        }

        public void setShowEDU(String showEDU) {
            ShowEDU = showEDU;
        }
    }

    public static class SsoTokenBean {

        private String token;
        private String tokenType;
        /**
         * An int, so it reads 0 when never set; this class does not fix its unit.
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
         * The refresh token is kept apart from token, so replacing one leaves the other as it was.
         */
        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}
