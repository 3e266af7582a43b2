/*
 * Resolves resources, screen size, unit conversions and the soft keyboard through the application
 * context from BaseApp, so callers pass a Context only to sp2px and getStatusBarHeight. Screen
 * width and height are each read once and kept in the object; after the first nonzero read, that
 * stored value is returned.
 */
package com.zaltetra.zvmodule.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.zaltetra.zvmodule.base.BaseApp

 object UIUtils {

    val context: Context
        get() = BaseApp.getContext()

    val resource: Resources
        get() {
            return context.resources
        }


    private var widthPixels = 0
    private var heightPixels = 0


    val packageName: String
        get() = context.packageName

    fun getScreenHeight(): Int {
        // Zero means not yet read: the first call stores the displayMetrics height, and later
        // calls return that stored value.
        if (heightPixels == 0) {
            heightPixels = context.resources.displayMetrics.heightPixels
        }
        return heightPixels
    }

    fun getScreenWidth(): Int {
        if (widthPixels == 0) {
            widthPixels = context.resources.displayMetrics.widthPixels
        }
        return widthPixels
    }

    /**
     * 通过资源id获取字符串
     */
    fun getString(resId: Int): String {
        return resource.getString(resId)
    }

    fun getString(id: Int, vararg formatArgs: Any): String {
        return resource.getString(id, *formatArgs)
    }

    /**
     * 通过资源id 获取颜色
     *
     * @param colorId
     */
    fun getColor(colorId: Int): Int {
        return resource.getColor(colorId)
    }

    /**
     * 通过资源id 获取图片
     *
     * @param drawableId
     */
    fun getDrawable(drawableId: Int): Drawable {
        val r = resource.getDrawable(drawableId)

        // Sets bounds to the drawable's minimum size so it can be drawn directly, e.g. by
        // setCompoundDrawables, which needs bounds already set.
        r.setBounds(0, 0, r.minimumWidth, r.minimumHeight)

        return r
    }

    /**
     * dip转px
     */
    fun dip2Px(dip: Int): Float {
        val density = resource.displayMetrics.density
        // Unlike dp2px, this keeps the float, so the 0.5 stays in the result: 10 dp at density 1.5
        // gives 15.5.
        return dip * density + 0.5f
    }

    /**
     * dip转px
     */
    fun dp2px(dip: Float): Int {
        val density = resource.displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 is
        // 5.0, which gives 5.
        return (dip * density + 0.5f).toInt()
    }

    fun dp2px(dip: Int): Int {
        val density = resource.displayMetrics.density
        return (dip * density + 0.5f).toInt()
    }

    /**
     * sp转成像素大小
     *
     * @param context
     * @param spValue
     */
    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font-size setting: 14 sp at density 2 and font scale
        // 1.15 gives 14 * 2.3 + 0.5 = 32.7, which truncates to 32.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 强行隐藏键盘
     *
     * @param view 当前焦点所在的空间
     */
    fun hideInput(view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the view must be attached to a window; flag 0 requests
        // no special hide behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0

        // Looks up the platform's own dimension by name; a result of 0 means it was not found, and
        // the method then returns 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")

        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }

        return statusBarHeight
    }

}
