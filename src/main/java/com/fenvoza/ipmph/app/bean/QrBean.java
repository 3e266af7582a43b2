/*
 * Carries a QR code string together with two integers, expire and codeStatus, and has no logic of
 * its own.
 */
package com.fenvoza.ipmph.app.bean;

public class QrBean {

    private int expire;
    private String qrcode;
    private int codeStatus;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }
}
