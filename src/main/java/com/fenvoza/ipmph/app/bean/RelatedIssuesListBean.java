/*
 * Holds one row of the question list reply and has no logic of its own. Every field is a string,
 * the flags included, and stays null until its setter runs. So any check on a flag must cope with
 * null.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * One doubt a student asked about a course or subject.
 */
public class RelatedIssuesListBean {

    private String ID;
    /**
     * The question text, which may hold HTML.
     */
    private String iContent;
    /**
     * "1" for a course question; anything else is a subject question.
     */
    private String resourceType;
    private String courseName;
    private String subjectName;
    private String unitName;
    private String userName;
    private String addTime;
    /**
     * Reply status text, such as "已回复" or "已退回".
     */
    private String rStatus;
    private String rejectReason;
    /**
     * "0" when there are no related questions.
     */
    private String isExistRelated;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * The getter is spelled getIContent rather than getiContent, so bean introspection sees the
     * property "IContent" and not the field name iContent.
     */
    public String getIContent() {
        return iContent;
    }

    public void setIContent(String iContent) {
        this.iContent = iContent;
    }

    /**
     * This returns the raw flag. Compare with "1".equals(...) so that a null value counts as a
     * subject question, just as any other non-"1" value does.
     */
    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * As with getIContent, the two leading capitals make bean introspection name this property
     * "RStatus", not the field name rStatus.
     */
    public String getRStatus() {
        return rStatus;
    }

    public void setRStatus(String rStatus) {
        this.rStatus = rStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * This returns the raw string. Only "0" has a meaning set out for it, so a null or any other
     * value does not mean the "no related questions" case.
     */
    public String getIsExistRelated() {
        return isExistRelated;
    }

    public void setIsExistRelated(String isExistRelated) {
        this.isExistRelated = isExistRelated;
    }
}
