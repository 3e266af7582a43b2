/*
 * Pairs a section type with a typed list of items, so one list can mix sections that each hold a
 * different item type.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * One section of a home-style list: type names the section and data holds its items.
 */
public class IndexListBean<T> {
    private String type;
    private List<T> data;

    /**
     * Sets only type; data stays null until setData.
     */
    public IndexListBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
