/*
 * Holds a point course's catalog together with where the user last stopped. The two lastWacth IDs
 * name the point and micro course to resume, and lastWatchAppURL with lastWatchPosition give the
 * play address and offset. pointDirectorys uses the same DirectorysBean type as the bought-course
 * catalog. PointsBean is a small nested type holding only microsName.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Payload of a point course's catalog (inside BaseBean), with the last watched point to resume.
 */
public class CourseVideoCatalogBean {

    /**
     * Learning progress such as "45%".
     */
    private String percent;
    /**
     * The lastWacth* keys are spelled as the server sends them.
     */
    private String lastWacthPointID;
    /**
     * The lastWacth fields are misspelled while lastWatchAppURL and lastWatchPosition are not.
     * Each field name must match its key exactly, so none can be renamed for consistency.
     */
    private String lastWacthMicroCourseID;
    private String lastWatchAppURL;
    /**
     * Position in the video as text, read with Long.parseLong.
     */
    private String lastWatchPosition;
    /**
     * pointDirectorys is null when the server sends no catalog, so iterating it needs a check.
     */
    private List<DirectorysBean> pointDirectorys;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getLastWacthPointID() {
        return lastWacthPointID;
    }

    public void setLastWacthPointID(String lastWacthPointID) {
        this.lastWacthPointID = lastWacthPointID;
    }

    public String getLastWacthMicroCourseID() {
        return lastWacthMicroCourseID;
    }

    public void setLastWacthMicroCourseID(String lastWacthMicroCourseID) {
        this.lastWacthMicroCourseID = lastWacthMicroCourseID;
    }

    public String getLastWatchAppURL() {
        return lastWatchAppURL;
    }

    public void setLastWatchAppURL(String lastWatchAppURL) {
        this.lastWatchAppURL = lastWatchAppURL;
    }

    /**
     * Returns the raw text, and Long.parseLong on null or "" throws NumberFormatException, so a
     * missing position must be handled before parsing.
     */
    public String getLastWatchPosition() {
        return lastWatchPosition;
    }

    public void setLastWatchPosition(String lastWatchPosition) {
        this.lastWatchPosition = lastWatchPosition;
    }

    public List<DirectorysBean> getPointDirectorys() {
        return pointDirectorys;
    }

    public void setPointDirectorys(List<DirectorysBean> pointDirectorys) {
        this.pointDirectorys = pointDirectorys;
    }

    /**
     * PointsBean holds only microsName, and no field in this class refers to it.
     */
    public static class PointsBean {

        private String microsName;

        public String getMicrosName() {
            return microsName;
        }

        public void setMicrosName(String microsName) {
            this.microsName = microsName;
        }
    }
}
