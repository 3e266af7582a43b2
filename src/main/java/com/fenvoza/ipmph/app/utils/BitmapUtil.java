/*
 * Scales a bitmap to an exact pixel size, ignoring aspect ratio.
 */
package com.fenvoza.ipmph.app.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 位图缩放
 */
public class BitmapUtil {

    /**
     * 把位图缩放到 newWidth x newHeight 像素；目标尺寸不大于 0 时原样返回
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null || newWidth <= 0 || newHeight <= 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Scale factors are the target size over the source size: a 200x100 bitmap resized to
        // 100x100 scales by 0.5 and 1.0.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        // The last argument turns on filtering for a smoother result; the source bitmap is passed
        // in and is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
