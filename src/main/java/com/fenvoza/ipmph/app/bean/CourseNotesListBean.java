/*
 * Models one page of a course's notes as a list of DataBean entries. Each entry ties a note body
 * to its noteID and to the unitID of its unit, along with a name and a time text. Every field is
 * stored as received, because trimming the time and stripping tags happen in the list rather than
 * here.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * One page of the notes of a course.
 */
public class CourseNotesListBean extends BaseBean<List<CourseNotesListBean.DataBean>> {

    public static class DataBean {

        /**
         * noteID names the note itself while unitID names its unit; both are text, so they are
         * compared with equals.
         */
        private String noteID;
        private String unitID;
        private String name;
        /**
         * Only the first 11 characters (the date) are shown.
         */
        private String addTime;
        /**
         * May contain HTML tags, which the list strips.
         */
        private String note;

        public String getNoteID() {
            return noteID;
        }

        public void setNoteID(String noteID) {
            this.noteID = noteID;
        }

        public String getUnitID() {
            return unitID;
        }

        public void setUnitID(String unitID) {
            this.unitID = unitID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
