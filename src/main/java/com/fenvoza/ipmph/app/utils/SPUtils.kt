/*
 * Reads and writes one persisted boolean, whether push notifications are shown, in the
 * "share_data" preferences file through the SpAction singleton, using the context from
 * UIUtils.getContext().
 */
package com.fenvoza.ipmph.app.utils

import com.fenvoza.common.utils.UIUtils

object SPUtils {
    private const val FILENAME = "share_data"

    fun isShowPushNotification(): Boolean {
        // Returns true until setShowPushNotification has stored a value, because a missing key
        // falls back to isDefault.
        return SpAction.instance.getBooleanValue(context = UIUtils.getContext(), spName = FILENAME, key = "isShowPushNotification", isDefault = true)
    }

    fun setShowPushNotification(value: Boolean) {
        SpAction.instance.setBooleanValue(context = UIUtils.getContext(), spName = FILENAME, key = "isShowPushNotification", value = value)
    }
}
