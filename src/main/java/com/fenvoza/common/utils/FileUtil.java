/*
 * Both helpers report failure by return value instead of throwing: readText gives "" and writeText
 * gives false, after printing the stack trace.
 */
package com.fenvoza.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读写 UTF-8 文本文件
 */
public class FileUtil {

    /**
     * 整个文件的文字；文件不存在或读不了时为空串
     */
    public static String readText(String path) {
        File file = new File(path);
        // A missing path or a directory returns "" without opening a stream.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after the whole file is read, so a multibyte character
            // split across 4096-byte buffers is not broken.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 用 text 覆盖文件内容，需要时建好上级目录；成功返回 true
     */
    public static boolean writeText(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs isn't checked. If it fails, the open below throws and the
            // method returns false.
            parent.mkdirs();
        }
        // append is false, so an existing file is truncated first.
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
