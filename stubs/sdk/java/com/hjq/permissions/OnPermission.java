// Stand-in for the XXPermissions 6.x API: the callback that a permission request reports to.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * The permissions that were granted; isAll is true when every requested permission was.
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * The permissions that were denied; quick is true when one of them was denied for good
     * ("don't ask again"), so only the settings screen can grant it now.
     */
    void noPermission(List<String> denied, boolean quick);
}
