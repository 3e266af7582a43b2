/*
 * Models a bought course's catalog reply in which the outer class fixes BaseBean's type argument
 * to DataBean. DataBean holds the course name, a progress text and two lists of the same
 * DirectorysBean type. A caller picks one list by course type and can hand either to the same
 * rendering code, and the list the server did not send stays null.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of a bought course's catalog.
 */
public class CourseCatalogBuyBean extends BaseBean<CourseCatalogBuyBean.DataBean> {

    public static class DataBean {

        private String courseName;
        /**
         * Learning progress such as "45%".
         */
        private String percent;
        /**
         * directorys keeps the server's spelling, because Gson matches field names to keys and a
         * renamed field would stay null.
         */
        private List<DirectorysBean> directorys;
        /**
         * Used instead of directorys for course types 3, 4 and 5.
         */
        private List<DirectorysBean> pointDirectorys;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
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
    }
}
