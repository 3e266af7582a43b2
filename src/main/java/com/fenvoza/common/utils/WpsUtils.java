/*
 * Builds a view intent so another app can open a local file. On API 24 and later it uses a content
 * URI from FileProvider, and on older versions a plain file URI with a MIME type guessed from the
 * extension.
 */
package com.fenvoza.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 处理wps
 */
public class WpsUtils {

    /**
     * 跳转第三方打开
     * @param context
     * @param files
     */
    public static Intent getFileIntent(Context context, File files) {//获取文件（对应内存存储的现有权限路径）
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(files.getAbsolutePath());//获取文件的绝对路径
        Uri uri = Uri.fromFile(file);
        // The extension comes from the URI string, so "a.docx" yields "docx", and an unknown
        // extension leaves type null.
        String resType = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String type = mimeTypeMap.getMimeTypeFromExtension(resType);//获取文件的MimeType
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0及以上需通过FileProvider共享文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //设置标记
            // The authority must match a FileProvider declared in the manifest and the file must
            // lie under its configured paths, or this call throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(context, "com.fenvoza.ipmph.app.fileProvider", file); //FileProvider是一个特殊的内容提供者，使用了和内容提供者不一样的机制保护数据
            intent.setData(contentUri); //设置intent的data属性
        } else {
            intent.setDataAndType(Uri.fromFile(file), type); //设置intent的data和Type属性
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //为这个新的activity创建一个新的task
        }
        return intent;
    }


}
