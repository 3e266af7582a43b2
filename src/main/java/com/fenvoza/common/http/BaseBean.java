/*
 * A generic reply holder filled by field name. status and message drive BaseObserver's split
 * between success and failure, and data carries the typed payload. isKSW and url have getters
 * only.
 */
package com.fenvoza.common.http;

/**
 * 接口返回的公共结构：状态、描述、数据
 */
public class BaseBean<T> {
    private String status;
    private String message;
    private T data;
    /**
     * Stays 0 when the reply has no such field.
     */
    private int isKSW;
    private String url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getIsKSW() {
        return isKSW;
    }

    public String getUrl() {
        return url;
    }
}
