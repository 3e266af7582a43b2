/*
 * Describes one node of a chapter tree: its ID, name, depth and star level. The child field holds
 * the next level's nodes of the same type, so a whole catalog is walked by recursion over child.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * One chapter of a teaching book's catalog, with its sub-chapters in child.
 */
public class TeacheCatalogBean {

    private String id;
    private String name;
    /**
     * Depth of the chapter as a number string, "1" for the top level.
     */
    private String level;
    /**
     * "2" to "4" show that many stars; "1" shows none.
     */
    private String starLevel;
    /**
     * This is null when the reply omits it, so code walking the tree must check it before
     * recursing.
     */
    private List<TeacheCatalogBean> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * This is returned as stored, a string. Parsing it and turning it into a star count is left to
     * the caller.
     */
    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public List<TeacheCatalogBean> getChild() {
        return child;
    }

    public void setChild(List<TeacheCatalogBean> child) {
        this.child = child;
    }
}
