/*
 * Formats a double with at most one decimal place for display.
 */
package com.fenvoza.ipmph.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class NumberUtils {

    /**
     * 保留一位小数（四舍五入）；整数不带小数部分，如 3.0 -> "3"，2.45 -> "2.5"
     */
    public static String format(double value) {
        // BigDecimal cannot represent NaN or infinity, so both print as 0.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        BigDecimal decimal = new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
        // toPlainString avoids the exponent form that stripping zeros can leave: 100 becomes 1E+2
        // after stripping but prints as 100.
        return decimal.toPlainString();
    }
}
