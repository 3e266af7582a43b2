/*
 * Has no fields or members, so its type is its only content.
 */
package com.fenvoza.ipmph.app.bean

class RefreshReLearnListEvent{
//    刷新列表页
}
