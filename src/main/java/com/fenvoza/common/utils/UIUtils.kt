/*
 * Singleton helpers that reach strings, colours, drawables, screen size, unit conversions and the
 * soft keyboard through the application instance from IpmphApp.getInstance(). Screen width and
 * height are read from display metrics on first request and cached in private fields, where zero
 * means not yet read. The conversions add 0.5 before truncating, which rounds to the nearest
 * pixel.
 */
package com.fenvoza.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.fenvoza.ipmph.app.base.IpmphApp

object UIUtils {
    fun getContext(): Context {
        return IpmphApp.getInstance()
    }

    val resource: Resources
        get() = getContext().getResources()


    private var widthPixels = 0;

    val packageName: String
        get() = getContext().getPackageName()


    fun getScreenHeight(): Int {
        if (heightPixels == 0) {
            // Cached after the first call, so later changes to the display metrics, such as
            // rotation, are not picked up.
            heightPixels = getContext().getResources().getDisplayMetrics().heightPixels
        }
        return heightPixels
    }

    fun getScreenWidth(): Int {
        if (widthPixels == 0) {
            widthPixels = getContext().getResources().getDisplayMetrics().widthPixels
        }

        return widthPixels
    }

    private var heightPixels = 0
    fun getString(resId: Int): String {
        return resource.getString(resId)
    }

    fun getString(id: Int, vararg formatArgs: Any?): String {
        return resource.getString(id, *formatArgs)
    }

    fun getColor(colorId: Int): Int {
        return resource.getColor(colorId)
    }

    fun getDrawable(drawableId: Int): Drawable {
        val drawable: Drawable = resource.getDrawable(drawableId)
        // A new drawable has empty bounds, so they are set here to its minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    fun dip2Px(dip: Int): Float {
        val density: Float = resource.getDisplayMetrics().density
        // The result is not truncated: 10 dip at density 1.5 returns 15.5, not 15.
        return dip * density + 0.5f
    }

    /**
     * dp转成px
     */
    fun dp2px(dip: Float): Int {
        val density: Float = resource.getDisplayMetrics().density
        // Example: 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which truncates to 21.
        return (dip * density + 0.5f).toInt()
    }

    fun dp2px(dip: Int): Int {
        val density: Float = resource.getDisplayMetrics().density
        return (dip * density + 0.5f).toInt()
    }

    fun sp2px(context: Context, spValue: Float): Int {
        // Uses the given context, and scaledDensity includes the user's font size setting.
        val fontScale: Float = context.getResources().getDisplayMetrics().scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun hideInput(view: View) {
        (getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    /**
     * 获得状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimension, so 0 is returned.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

}
