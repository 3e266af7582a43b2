/*
 * Holds the verifyMD5 and verifySalt strings as received; this class itself does no hashing or
 * comparison.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Answer to a verification code request: the digest and salt used to check the code locally.
 */
public class MsgCodeBean {
    private String verifyMD5;
    private String verifySalt;

    public String getVerifyMD5() {
        return verifyMD5;
    }

    public void setVerifyMD5(String verifyMD5) {
        this.verifyMD5 = verifyMD5;
    }

    public String getVerifySalt() {
        return verifySalt;
    }

    public void setVerifySalt(String verifySalt) {
        this.verifySalt = verifySalt;
    }
}
