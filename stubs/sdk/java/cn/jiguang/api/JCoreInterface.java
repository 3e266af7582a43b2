// Stand-in for JCore (cn.jiguang.api, the JPush core SDK): the device is not registered with the
// push service, so the registration id is "" unless a test set one with setRegistrationID(...).
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    private static volatile String sRegistrationId = "";

    private JCoreInterface() {
    }

    /**
     * Ignores the context and returns the stored id, unlike JCore, which returns the id its push
     * service assigned.
     */
    public static String getRegistrationID(Context context) {
        return sRegistrationId;
    }

    /**
     * Test hook: the id the push service gave this device; "" (the default) for none.
     */
    public static void setRegistrationID(String registrationId) {
        sRegistrationId = registrationId == null ? "" : registrationId;
    }
}
