/*
 * Describes a free trial course catalog with two shapes of entry: units, a flat list of the nested
 * UnitsBean, and directorys and pointDirectorys, trees of DirectorysBean that may nest further
 * through their own lists. Flags such as isSynchronize and goodsType stay strings and are compared
 * as text, and every list is null when its key is absent.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Catalog of a free trial course: the trial units plus the locked course directories.
 */
public class FreeListenCatalogBean {
    /**
     * The accessor names keep the spelling lastWacthVideoID, so callers must use it as written.
     */
    private String lastWacthVideoID;
    private String isSynchronize;
    private String goodsType;
    /**
     * UnitsBean here is the nested type of this class, a flat record with no child lists, unlike
     * the DirectorysBean nodes below.
     */
    private List<FreeListenCatalogBean.UnitsBean> units;
    private List<DirectorysBean> directorys;
    /**
     * pointDirectorys is held apart from directorys, so code that shows both must read both lists.
     */
    private List<DirectorysBean> pointDirectorys;

    public String getLastWacthVideoID() {
        return lastWacthVideoID;
    }

    public void setLastWacthVideoID(String lastWacthVideoID) {
        this.lastWacthVideoID = lastWacthVideoID;
    }

    public String getIsSynchronize() {
        return isSynchronize;
    }

    public void setIsSynchronize(String isSynchronize) {
        this.isSynchronize = isSynchronize;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public List<FreeListenCatalogBean.UnitsBean> getUnits() {
        return units;
    }

    public void setUnits(List<FreeListenCatalogBean.UnitsBean> units) {
        this.units = units;
    }

    public List<DirectorysBean> getDirectorys() {
        return directorys;
    }

    public void setDirectorys(List<DirectorysBean> directorys) {
        this.directorys = directorys;
    }

    public List<DirectorysBean> getPointDirectorys() {
        return pointDirectorys;
    }

    public void setPointDirectorys(List<DirectorysBean> pointDirectorys) {
        this.pointDirectorys = pointDirectorys;
    }

    /**
     * Static nested, so it is created without an outer FreeListenCatalogBean; it repeats a subset
     * of the DirectorysBean fields under the same names.
     */
    public static class UnitsBean {
        private String ID;
        private String name;
        private String directoryID;
        private String appURL;
        private String microsID;
        /**
         * lastPosition and percent are text, so parse them before any arithmetic; a missing key
         * leaves them null.
         */
        private String lastPosition;
        private String percent;
        /**
         * Defaults to 0 for every parsed unit until set.
         */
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

        public String getDirectoryID() {
            return directoryID;
        }

        public void setDirectoryID(String directoryID) {
            this.directoryID = directoryID;
        }

        public String getAppURL() {
            return appURL;
        }

        public void setAppURL(String appURL) {
            this.appURL = appURL;
        }

        public String getMicrosID() {
            return microsID;
        }

        public void setMicrosID(String microsID) {
            this.microsID = microsID;
        }

        public String getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(String lastPosition) {
            this.lastPosition = lastPosition;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
