/*
 * Adds two things to the BaseBean reply fields: the app token and a nested SsoToken. The SsoToken
 * holds the sign-on token, its expiry and its refresh token, and the same nested class also types
 * the refresh reply's data.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of the password login: the app token and the single sign-on token.
 */
public class UserTokenBean extends BaseBean {

    private String token;
    /**
     * This is null when the reply has no sign-on part, so check it before reading the nested
     * fields.
     */
    private SsoToken ssoToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SsoToken getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(SsoToken ssoToken) {
        this.ssoToken = ssoToken;
    }

    /**
     * Single sign-on token, also the data part of the access token refresh reply.
     */
    public static class SsoToken {

        private String token;
        /**
         * The expiry is a long here, while SmsLoginBean.SsoTokenBean keeps it as an int. Moving a
         * value from this class to that one needs a narrowing cast.
         */
        private long expire;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}
