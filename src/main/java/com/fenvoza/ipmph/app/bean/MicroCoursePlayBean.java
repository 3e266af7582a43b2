package com.fenvoza.ipmph.app.bean;

/**
 * Payload of the point coach paper result request.
 */
public class MicroCoursePlayBean {
}
