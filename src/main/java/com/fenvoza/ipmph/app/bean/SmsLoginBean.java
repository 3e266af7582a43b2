/*
 * Holds the data of an SMS login or verify reply. It carries the app token, an optional nested
 * single sign-on token, the flags that choose the next step, and the ticket and mobile number. The
 * nested SsoTokenBean carries its own token, expiry and refresh token.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Data part of the SMS login and SMS verify replies.
 */
public class SmsLoginBean {

    private String token;
    /**
     * This is null when the reply carries no single sign-on part, so check it before reading its
     * token.
     */
    private SsoTokenBean ssoToken;
    /**
     * "N" logs in directly; anything else asks for the user's details first.
     */
    private String needVerify;
    private String safeTicket;
    private String mobile;
    /**
     * "Y" when a new-user coupon was handed out.
     */
    private String newCoupon;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SsoTokenBean getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(SsoTokenBean ssoToken) {
        this.ssoToken = ssoToken;
    }

    /**
     * This returns the raw flag. Compare with "N".equals(...) so that a null value falls into the
     * "anything else" case and asks for details.
     */
    public String getNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(String needVerify) {
        this.needVerify = needVerify;
    }

    public String getSafeTicket() {
        return safeTicket;
    }

    public void setSafeTicket(String safeTicket) {
        this.safeTicket = safeTicket;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewCoupon() {
        // This returns the raw flag. "Y".equals(...) treats null as no coupon.
        return newCoupon;
    }

    public void setNewCoupon(String newCoupon) {
        this.newCoupon = newCoupon;
    }

    /**
     * Single sign-on token, stored in Config after login.
     */
    public static class SsoTokenBean {

        private String token;
        /**
         * The expiry is an int here, while UserTokenBean.SsoToken keeps the same value as a long.
         * Copying from that class into this one needs a narrowing cast.
         */
        private int expire;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}
