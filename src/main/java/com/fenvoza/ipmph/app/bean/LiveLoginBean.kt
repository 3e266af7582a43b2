/*
 * Wraps one url string; equals and hashCode compare that value.
 */
package com.fenvoza.ipmph.app.bean

data class LiveLoginBean(val url: String)
