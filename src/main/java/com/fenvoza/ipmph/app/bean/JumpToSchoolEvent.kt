/*
 * Class with no fields or state; separate instances are never equal, since equality is by
 * identity.
 */
package com.fenvoza.ipmph.app.bean

class JumpToSchoolEvent()
