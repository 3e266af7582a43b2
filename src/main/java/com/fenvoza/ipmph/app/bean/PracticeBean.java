/*
 * A plain holder with no checks. One shape is shared by practice papers, handouts and exam points,
 * so any field a row does not use stays null.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One practice paper, handout or exam point in a course's practice, handout and point lists.
 */
public class PracticeBean {

    /**
     * Because the field is named ID, the reply key must be exactly "ID"; a lower-case "id" key
     * would leave it null.
     */
    private String ID;
    private String name;
    /**
     * HTML body; when empty, html is shown instead.
     */
    private String content;
    private String html;
    /**
     * Status kept as text; this class defines no values for it.
     */
    private String status;
    /**
     * Set locally once the paper has been downloaded.
     */
    private boolean exist;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
