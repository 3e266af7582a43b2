/*
 * Carries a chapter in two roles. As a server row it has id, name and count. As a local record it
 * also needs parentId and userName filled in before saving.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * A chapter of the chapter exercise list. It comes from the server and is also stored locally
 * through ChapterBeanDao, keyed by user name and parent chapter, so the list can be shown offline.
 */
public class ChapterBean {

    private String id;
    private String name;
    /**
     * Number of questions as text; "0" or empty rows are not shown.
     */
    private String count;
    /**
     * Set locally, not by the server: "0" for top-level chapters.
     */
    private String parentId;
    /**
     * Set locally to the user the chapter was saved for.
     */
    private String userName;

    /**
     * Sets all five values at once. This suits building a local record, where parentId and
     * userName come from the caller rather than the reply.
     */
    public ChapterBean(String id, String name, String count, String parentId, String userName) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.parentId = parentId;
        this.userName = userName;
    }

    /**
     * Keeps a no-argument way to create the bean, which reflection-based mappers commonly use;
     * every field then starts null.
     */
    public ChapterBean() {
    }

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
