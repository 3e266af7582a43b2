/*
 * Reads external storage capacity through StatFs, reports whether that storage is mounted, returns
 * a fixed eMMC path, and shows a one-button prompt dialog. Both size methods multiply block size
 * by a block count. getAvailaleSize catches any exception, shows the prompt through msgDialog and
 * returns 0, while getAllSize lets exceptions reach the caller.
 */
package com.fenvoza.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;

import java.io.File;

/**
 * 存储卡容量及文件路径  工具类
 */
public class StorageUtil {
    public StorageUtil() {
    }

    /**
     * 获得Sdcard 可用内存空间 ，单位：字节
     */
    public static long getAvailaleSize(final Context mContext) {
        try {
            File path = Environment.getExternalStorageDirectory(); //获得SDCard的实际大小
            StatFs stat = new StatFs(path.getPath());
            long blockSize = (long) stat.getBlockSize(); // 获得块的大小，亦即字节
            long availableBlocks = (long) stat.getAvailableBlocks(); //可用块数量
            // Both factors are already long, so the product cannot wrap at int range: 4096-byte
            // blocks times 1,000,000 free blocks gives 4,096,000,000.
            long availableSize = blockSize * availableBlocks;
            return availableSize;
        } catch (Exception e) {
            msgDialog(mContext, "没有存储权限");
            // Callers cannot tell this 0 from a full card except by the dialog just shown.
            return 0;
        }

    }

    /**
     * 获得Sdcard 总内存空间 ，单位：字节
     */
    public static long getAllSize() {
        File path = Environment.getExternalStorageDirectory(); //获得SDCard的实际大小
        StatFs stat = new StatFs(path.getPath());
        long blockSize = (long) stat.getBlockSize(); // 获得块的大小，亦即字节
        long allBlocks = (long) stat.getBlockCount(); // 总块数
        long allSize = blockSize * allBlocks;
        return allSize;
    }

    /**
     * 判断Sdcard是否存在
     */
    public static boolean isMounted() {
        // Only the plain mounted state counts, so a read-only mount yields false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取emmc文件路径
     */
    public static final String getEmmcStorageDirectory(){
        return "/mnt/emmc/";

    }
    /**
     * 提示信息dialog
     */
    public static void msgDialog(Context context, String msgbody) {
        // The listener ignores the button index, so the dialog only carries the message.
        DialogUtils.showOneButtonDialog(context, "提示", msgbody, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int which) {
            }
        });
    }


}
