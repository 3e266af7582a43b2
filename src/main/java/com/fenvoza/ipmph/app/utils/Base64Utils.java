/*
 * Reads an image file fully into memory and returns its contents as Base64 text, or null when the
 * path is empty or reading fails.
 */
package com.fenvoza.ipmph.app.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 工具类
 */

public class Base64Utils {
    /**
     * 图片转成base64字符串
     *
     * @param path
     * @return
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String base64 = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            // The buffer is sized from available(), which for a local file stream is the number of
            // bytes left to read, and it is filled by a single read.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            //将byte数组转换成base64编码
            base64 = Base64.encodeToString(buffer, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally, so the stream is released whether encoding succeeded or
            // threw; any exception is printed and swallowed, which leaves base64 null.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

}
