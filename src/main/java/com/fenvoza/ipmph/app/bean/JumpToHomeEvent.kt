/*
 * Mutable plain class bundling two strings with a JPushBean; equality is by identity, not value.
 */
package com.fenvoza.ipmph.app.bean

class JumpToHomeEvent(
    var examtype: String, var examtypename: String, var jPushBean: JPushBean
)
