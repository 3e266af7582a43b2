/*
 * Carries the server clock as digit text, and turning it into a long is left to callers, which
 * fails on null or non-digit text.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Server clock answer; time holds epoch milliseconds written as digits.
 */
public class CurrentTimeBean {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
