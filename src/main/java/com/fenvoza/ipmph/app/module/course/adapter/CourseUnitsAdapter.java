/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

public class CourseUnitsAdapter {
}
