/*
 * Static checks of mobile numbers, landline numbers and postcodes: each returns false for null,
 * otherwise trims the input and requires the whole string to match one precompiled pattern.
 */
package com.fenvoza.common.utils;

import java.util.regex.Pattern;

/**
 * 手机号、固定电话、邮编的格式校验
 */
public class VerificationUtil {
    /**
     * Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 区号 3-4 位（0 开头）可带 "-"，号码 7-8 位，可带 "-分机号"
    private static final Pattern FIXED_PHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");
    private static final Pattern POST_CODE = Pattern.compile("^[0-9]\\d{5}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isFixedPhone(String phone) {
        return phone != null && FIXED_PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isPostCode(String code) {
        return code != null && POST_CODE.matcher(code.trim()).matches();
    }
}
