/*
 * Pairs a tab's label with its key. A reply list of these gives both the tab titles and, through
 * itemKey, what choosing each tab does.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One tab of the class activity screen. The reply is a list of these inside BaseBean.
 */
public class ActivityClassifyBean {

    private String itemName;
    /**
     * Key "3" opens the period exam page; any other key filters the class list.
     */
    private String itemKey;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }
}
