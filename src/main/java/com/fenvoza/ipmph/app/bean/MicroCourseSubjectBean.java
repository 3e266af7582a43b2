package com.fenvoza.ipmph.app.bean;

/**
 * One micro course subject entry.
 */
public class MicroCourseSubjectBean {
}
