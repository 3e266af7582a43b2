/*
 * Small java.io.File helpers that check whether a path exists and delete a single file or a whole
 * directory tree, each delete reporting success as a boolean.
 */
package com.fenvoza.ipmph.app.utils;

import java.io.File;

public class FileIoUtils {
    /**
     * 判断文件是否存在
     *
     * @param path
     *            文件路径
     * @return
     */
    public static boolean fileIsExists(String path) {
        // Any exception while building or checking the File, such as one from a null path, counts
        // as not existing.
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }
    /**
     * 删除单个文件
     * @param filePath 文件的全路径
     * @return true删除成功
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a missing path or a directory, so a true result always means a regular
        // file was removed.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 删除目录及目录下的文件
     * @param filePath 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // Works depth-first: files are deleted and subdirectories recurse before the directory
        // itself, since File.delete fails on a non-empty directory. The first failure stops the
        // loop, and entries deleted before it stay gone.
        for (File file : files) {
            // 删除子文件
            if (file.isFile()) {

                flag = deleteSingleFile(file.getAbsolutePath());

                if (!flag) {
                    break;
                }
            }

            // 删除子目录
            else if (file.isDirectory()) {

                flag = deleteDirectory(file.getAbsolutePath());

                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }

        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
