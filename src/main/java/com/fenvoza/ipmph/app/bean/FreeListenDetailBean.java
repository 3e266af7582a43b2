/*
 * Wraps the detail of a free course in the shared BaseBean type, with DataBean as its payload
 * type; DataBean holds the course name, description and logo plus a list of its own nested
 * UnitsBean.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Response bean for the detail of a free course and its trial units.
 */
public class FreeListenDetailBean extends BaseBean<FreeListenDetailBean.DataBean> {
    public static class DataBean {
        private String name;
        private String description;
        /**
         * logoFile is a string as received; this class does not build a full image address from
         * it.
         */
        private String logoFile;
        /**
         * This UnitsBean is DataBean.UnitsBean, a different class from
         * FreeListenCatalogBean.UnitsBean and FreeUnitListBean.UnitsBean despite the shared simple
         * name, so imports must pick the right one.
         */
        private List<UnitsBean> units;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLogoFile() {
            return logoFile;
        }

        public void setLogoFile(String logoFile) {
            this.logoFile = logoFile;
        }

        public List<UnitsBean> getUnits() {
            return units;
        }

        public void setUnits(List<UnitsBean> units) {
            this.units = units;
        }

        /**
         * Carries only ID, courseID and name, with no play progress or selection state.
         */
        public static class UnitsBean {
            private String ID;
            private String courseID;
            private String name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCourseID() {
                return courseID;
            }

            public void setCourseID(String courseID) {
                this.courseID = courseID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
