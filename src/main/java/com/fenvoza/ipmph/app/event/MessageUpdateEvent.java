/*
 * Wraps one update string that is set at construction and can be replaced by the setter.
 */
package com.fenvoza.ipmph.app.event;

public class MessageUpdateEvent {
    String update;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public MessageUpdateEvent(String update) {
        this.update = update;
    }
}
