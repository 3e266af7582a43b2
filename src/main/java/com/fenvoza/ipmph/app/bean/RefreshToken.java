/*
 * Holds the single token string of a refresh reply, with a plain getter and setter.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Data part of the token refresh reply.
 */
public class RefreshToken {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
