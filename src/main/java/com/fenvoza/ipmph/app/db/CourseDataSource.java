/*
 * Runs three fixed SELECTs on the local database through SqlQuery, giving the arguments for the ?
 * placeholders in order, and returns the matching rows as a CoursewareList.
 */
package com.fenvoza.ipmph.app.db;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.SqlQuery;

/**
 * The coaching courses kept in the local database: their courses and chapters (ZECourse, a tree by
 * parentid) and a user's study statistics of a course (ZEStudySchedule).
 */
public class CourseDataSource {

    /**
     * Rows must match both the course id and the user name, so one user's statistics are never
     * mixed into another user's result.
     */
    public static CoursewareList getSchedule(String courseFid, String username) {
        return new SqlQuery("select * from ZEStudySchedule where courseid=? and username=?", courseFid, username).executeList();
    }

    public static CoursewareList getCourses(String courseFid) {
        return new SqlQuery("select id,name from ZECourse where parentid=? order by orderflag", courseFid).executeList();
    }

    /**
     * Unlike getCourses, this also filters on fid, so only children of courseId inside that course
     * are returned.
     */
    public static CoursewareList getChapters(String courseFid, String courseId) {
        return new SqlQuery("select id,name from ZECourse where fid=? and parentid=? order by orderflag", courseFid, courseId).executeList();
    }
}
