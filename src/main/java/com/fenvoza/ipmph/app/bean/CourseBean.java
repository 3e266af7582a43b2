/*
 * Models a list reply in which the outer class fixes BaseBean's type argument to List<DataBean>.
 * DataBean is a wide union of fields, and each call fills only part of it. Any field outside the
 * calling screen's subset stays null, or 0 for the int fields. DataBean is recursive through its
 * course list, so one reply can carry a course tree of any depth in which each child has its
 * parent's shape. isChecked is never sent by the server and lives only on the client to mark a
 * selected row.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Course list reply shared by several calls (recommended courses, my course tree, exam points,
 * free units). Each call fills its own subset of the DataBean fields.
 */
public class CourseBean extends BaseBean<List<CourseBean.DataBean>> {

    /**
     * Flags such as hasPriv and isSynchronize are compared as text and are null when a call does
     * not send them, so a test must not assume a value is present.
     */
    public static class DataBean {

        /**
         * ID is text, so IDs must be compared with equals rather than ==.
         */
        private String ID;
        private String name;
        /**
         * Course type code: "5" and "8" are point coaching classes.
         */
        private String type;
        private String typeName;
        private String logoFile;
        /**
         * price and fixedPrice are both text, and this class keeps both without choosing which one
         * is shown.
         */
        private String price;
        private String fixedPrice;
        /**
         * freeTrial and appClassFreeTrial are separate text flags, and this class defines no set
         * of allowed values for either.
         */
        private String freeTrial;
        private String appClassFreeTrial;
        /**
         * recommendType carries a code and recommendTypeName its label, and the two are stored
         * independently.
         */
        private String recommendType;
        private String recommendTypeName;
        /**
         * "0" means off the shelf.
         */
        private String isSynchronize;
        /**
         * "1" when the user owns the course.
         */
        private String hasPriv;
        private String goodsType;
        /**
         * classID and className, like courseID, courseName and courseType, are separate from ID
         * and name. Code reading a row must pick the pair its call fills, because reading ID when
         * only courseID was sent gives null.
         */
        private String classID;
        private String className;
        private String courseID;
        private String courseName;
        private String courseType;
        private String courseTypeName;
        /**
         * isNew is an int, so an absent key reads as 0.
         */
        private int isNew;
        /**
         * 0 hides the progress of a course in "my courses".
         */
        private int showProgress;
        /**
         * totalSchedule is text and nothing here parses it.
         */
        private String totalSchedule;
        /**
         * "N" asks the user to sign the protocol first; toSignHint says why.
         */
        private String isSigned;
        private String toSignHint;
        /**
         * Child courses in the course tree, of the same shape.
         */
        private List<DataBean> course;
        /**
         * Not sent by the server: 1 marks the selected row of a free-listen list.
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getLogoFile() {
            return logoFile;
        }

        public void setLogoFile(String logoFile) {
            this.logoFile = logoFile;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(String fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        public String getFreeTrial() {
            return freeTrial;
        }

        public void setFreeTrial(String freeTrial) {
            this.freeTrial = freeTrial;
        }

        public String getAppClassFreeTrial() {
            return appClassFreeTrial;
        }

        public void setAppClassFreeTrial(String appClassFreeTrial) {
            this.appClassFreeTrial = appClassFreeTrial;
        }

        public String getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(String recommendType) {
            this.recommendType = recommendType;
        }

        public String getRecommendTypeName() {
            return recommendTypeName;
        }

        public void setRecommendTypeName(String recommendTypeName) {
            this.recommendTypeName = recommendTypeName;
        }

        public String getIsSynchronize() {
            return isSynchronize;
        }

        public void setIsSynchronize(String isSynchronize) {
            this.isSynchronize = isSynchronize;
        }

        public String getHasPriv() {
            return hasPriv;
        }

        public void setHasPriv(String hasPriv) {
            this.hasPriv = hasPriv;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getClassID() {
            return classID;
        }

        public void setClassID(String classID) {
            this.classID = classID;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCourseID() {
            return courseID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public int getShowProgress() {
            return showProgress;
        }

        public void setShowProgress(int showProgress) {
            this.showProgress = showProgress;
        }

        public String getTotalSchedule() {
            return totalSchedule;
        }

        public void setTotalSchedule(String totalSchedule) {
            this.totalSchedule = totalSchedule;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public String getToSignHint() {
            return toSignHint;
        }

        public void setToSignHint(String toSignHint) {
            this.toSignHint = toSignHint;
        }

        /**
         * Returns the child list as stored. It is null for a leaf or when the call sends no tree,
         * so a tree walk needs a null check at each level.
         */
        public List<DataBean> getCourse() {
            return course;
        }

        /**
         * Keeps the given list reference without copying it, so the tree shares lists with whoever
         * built them.
         */
        public void setCourse(List<DataBean> course) {
            this.course = course;
        }

        public int getIsChecked() {
            return isChecked;
        }

        /**
         * The mark lives only in memory: a new reply creates fresh objects, and because the server
         * never sends the key, isChecked starts back at 0.
         */
        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
