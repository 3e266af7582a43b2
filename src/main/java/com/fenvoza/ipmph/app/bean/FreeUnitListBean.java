/*
 * Describes one free or live class with two child lists: units of the nested UnitsBean, and video
 * of CourseVideoBean.VideosBean, whose shape lives in that class. isFree is text while isChecked
 * is an int defaulting to 0, and both lists are null when their keys are absent.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * A free class (or live class) with its units; video is filled for live classes.
 */
public class FreeUnitListBean {
    private String ID;
    private String name;
    /**
     * isFree is compared as text, not as a boolean.
     */
    private String isFree;
    private int isChecked;
    private List<FreeUnitListBean.UnitsBean> units;
    /**
     * Uses the video type from CourseVideoBean, so changes there change what this list holds.
     */
    private List<CourseVideoBean.VideosBean> video;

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

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public List<FreeUnitListBean.UnitsBean> getUnits() {
        return units;
    }

    public void setUnits(List<FreeUnitListBean.UnitsBean> units) {
        this.units = units;
    }

    public List<CourseVideoBean.VideosBean> getVideo() {
        return video;
    }

    public void setVideo(List<CourseVideoBean.VideosBean> video) {
        this.video = video;
    }

    /**
     * A third class named UnitsBean, holding only ID, name and isChecked; it is not
     * interchangeable with the others of that name.
     */
    public static class UnitsBean {
        private String ID;
        private String name;
        private int isChecked;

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

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
