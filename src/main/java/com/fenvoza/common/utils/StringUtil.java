/*
 * Null-tolerant string checks built on isEmpty, a prefix cut, and an MD5 hex digest.
 */
package com.fenvoza.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串判断与截取
 */
public class StringUtil {
    /**
     * null、空白串或文字 "null" 都视为空
     */
    public static boolean isNull(String str) {
        // isEmpty runs first so str is non-null before trim. " NULL ", "Null" and "   " all count
        // as null.
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 取前 length 个字符，不足时原样返回(如日期时间只取 "yyyy-MM-dd ")
     */
    public static String subString(String str, int length) {
        // A null string comes back as null. A negative length throws from substring.
        if (str == null || str.length() <= length) {
            return str;
        }
        return str.substring(0, length);
    }

    /**
     * 32位小写MD5
     */
    public static String md5Hex(String str) {
        try {
            // Hashes the UTF-8 bytes, so the same text gives the same digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits, giving 32 characters for the 16-byte digest.
                // A negative byte is printed as its unsigned value, for example -1 as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
