// Stand-in for the old Umeng analytics entry com.umeng.a.b (obfuscated in the SDK the old Splash
// screen was built with): c(Context) starts a statistics session. Statistics are a service the
// stand-in does not rebuild, so nothing is recorded or sent.
package com.umeng.a;

import android.content.Context;

public class b {

    public static void c(Context context) {
    }
}
