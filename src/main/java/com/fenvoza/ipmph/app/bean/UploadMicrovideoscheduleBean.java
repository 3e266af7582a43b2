/*
 * Keeps one micro-course play position with its point ID, course ID, last time and flag. It is
 * built either empty and filled by the setters, or all at once through the five-argument
 * constructor.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Locally stored play position of a micro-course video, uploaded in one batch later.
 */
public class UploadMicrovideoscheduleBean {

    private String pointID;
    private String microcourseID;
    /**
     * The IDs in this class are strings, while UploadvideoscheduleBean keeps pointId and
     * microCourseId as ints, so moving values between the two needs a conversion.
     */
    private int position;
    private String lastTime;
    private String isEdu;

    /**
     * Leaves every string null and position at 0.
     */
    public UploadMicrovideoscheduleBean() {
    }

    /**
     * Takes every field in declaration order.
     */
    public UploadMicrovideoscheduleBean(String pointID, String microcourseID, int position, String lastTime, String isEdu) {
        // The arguments are assigned by position, so the four strings must be passed in the
        // declared order. A swapped pointID and microcourseID would compile without error.
        this.pointID = pointID;
        this.microcourseID = microcourseID;
        this.position = position;
        this.lastTime = lastTime;
        this.isEdu = isEdu;
    }

    public String getPointID() {
        return pointID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public String getMicrocourseID() {
        return microcourseID;
    }

    public void setMicrocourseID(String microcourseID) {
        this.microcourseID = microcourseID;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getIsEdu() {
        return isEdu;
    }

    public void setIsEdu(String isEdu) {
        this.isEdu = isEdu;
    }
}
