/*
 * Declares an empty class with no fields or methods.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

public class CoursePartAapter {
}
