package com.fenvoza.ipmph.app.bean;

/**
 * One point coach class entry.
 */
public class NewPointCoachClassBean {
}
