/*
 * Wraps android.util.Base64 with NO_WRAP, giving single-line output with no trailing newline.
 */
package com.fenvoza.ipmph.app.aipay;

/**
 * Base64 编码(不换行)
 */
public final class Base64 {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
