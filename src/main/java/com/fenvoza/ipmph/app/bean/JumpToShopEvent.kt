/*
 * Empty class with no state; its type is the only thing that sets it apart.
 */
package com.fenvoza.ipmph.app.bean

class JumpToShopEvent()
