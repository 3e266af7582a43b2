/*
 * Encodes and decodes strings by shifting each character three places forward or back in a fixed
 * 36-character alphabet, wrapping at either end, so decode undoes encode for characters in the
 * alphabet. Characters outside the alphabet, such as lowercase letters, produce no output and are
 * dropped.
 */
package com.fenvoza.common.utils;

public class StringCodeUtil {
    //取得字符串移位排列方案
    final static String SEQUENCE = "0123456789ABRDEFGHIKJLMNOPQCSTUVWXYZ";
    static char[] ssTemp;


    /**
     * 编码
     * @param oldStr
     * @return 编码后的字符串
     */
    public static String encode(String oldStr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < oldStr.length(); i++) {
            char letter = oldStr.charAt(i);
            // Each alphabet character appears once, so at most one index matches and each input
            // character adds at most one output character.
            for (int j = 0; j < SEQUENCE.length(); j++) {
                if (letter == SEQUENCE.charAt(j)) {
                    int k = j + 3;
                    // Wraps past the end: 'Z' at index 35 gives k = 38, minus 36 is 2, so it
                    // becomes '2'.
                    if (k >= SEQUENCE.length()) {
                        k = k - SEQUENCE.length();
                        sb.append(SEQUENCE.charAt(k));
                    } else {
                        sb.append(SEQUENCE.charAt(k));
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 解码
     * @param encodedStr
     * @return 解码后的字符串
     */
    public static String decode(String encodedStr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < encodedStr.length(); i++) {
            char letter = encodedStr.charAt(i);
            for (int j = 0; j < SEQUENCE.length(); j++) {
                if (letter == SEQUENCE.charAt(j)) {
                    int k = j - 3;
                    // Mirror of the encode wrap: '2' at index 2 gives k = -1, plus 36 is 35, back
                    // to 'Z'.
                    if (k < 0) {
                        k = k + SEQUENCE.length();
                        sb.append(SEQUENCE.charAt(k));
                    } else {
                        sb.append(SEQUENCE.charAt(k));
                    }
                }
            }
        }
        return sb.toString();

    }



}
