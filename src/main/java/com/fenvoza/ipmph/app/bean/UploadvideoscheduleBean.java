/*
 * Holds one saved video play position together with every ID it may belong to. The type field
 * tells which IDs apply: the course unit ones for a unit video, the point and micro-course ones
 * for a micro-course point. The IDs that do not apply stay at their int default of 0. Only the key
 * is a Long, so unlike the int fields it can be null.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * Locally stored play position of a video watched offline, uploaded in one batch later.
 */
public class UploadvideoscheduleBean {

    /**
     * Key of the stored row: the video ID, or the point ID for a micro-course point.
     */
    private Long id;
    /**
     * 0 for a course unit video, 4 for a micro-course point.
     */
    private int type;
    /**
     * The ID fields are ints, so each reads 0 whenever it was never set.
     */
    private int courseId;
    private int activityId;
    private int classId;
    private int videoId;
    private int courseUnitId;
    private int pointId;
    private int microCourseId;
    private int position;
    /**
     * Local time of the last save, "yyyy-MM-dd HH:mm:ss".
     */
    private String lastTime;

    /**
     * Leaves id and lastTime null and every int field at 0.
     */
    public UploadvideoscheduleBean() {
    }

    /**
     * Takes every field in declaration order.
     */
    public UploadvideoscheduleBean(Long id, int type, int courseId, int activityId, int classId, int videoId, int courseUnitId, int pointId, int microCourseId, int position, String lastTime) {
        // The eleven arguments are assigned by position. Nine of them are adjacent ints, so
        // passing two in the wrong order compiles silently and stores the wrong IDs.
        this.id = id;
        this.type = type;
        this.courseId = courseId;
        this.activityId = activityId;
        this.classId = classId;
        this.videoId = videoId;
        this.courseUnitId = courseUnitId;
        this.pointId = pointId;
        this.microCourseId = microCourseId;
        this.position = position;
        this.lastTime = lastTime;
    }

    /**
     * This may return null. Unboxing it into a long without a check throws a NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCourseUnitId() {
        return courseUnitId;
    }

    public void setCourseUnitId(int courseUnitId) {
        this.courseUnitId = courseUnitId;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public int getMicroCourseId() {
        return microCourseId;
    }

    public void setMicroCourseId(int microCourseId) {
        this.microCourseId = microCourseId;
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
}
