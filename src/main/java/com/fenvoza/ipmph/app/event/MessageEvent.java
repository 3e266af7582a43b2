/*
 * Carries an int type and up to two strings. Each constructor sets only the values it takes, so
 * action and value are null whenever a shorter constructor was used.
 */
package com.fenvoza.ipmph.app.event;

/**
 * OttoBus 上的通用事件：type 区分事件种类，action/value 带参数（如 7：考试类型 key 与名称）
 */
public class MessageEvent {
    private int type;
    private String action;
    private String value;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String action) {
        this.type = type;
        this.action = action;
    }

    public MessageEvent(int type, String action, String value) {
        this.type = type;
        this.action = action;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
