/*
 * Resource lookups for Context, View, Fragment and RecyclerView.ViewHolder. Only the Context
 * functions read resources directly; View versions pass through the view's context, ViewHolder
 * versions pass through itemView, and Fragment versions pass through the fragment's context, so
 * every receiver gets the same result for the same id.
 */
package com.zaltetra.zvmodule.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * 资源提取相关拓展
 */

/**
 * 获取颜色id对应的颜色值
 */
fun Context.color(@ColorRes id: Int): Int {
    // Uses the single-argument getColor, which takes no Theme, so theme attributes in a color
    // state list are not applied here.
    return resources.getColor(id)
}

/**
 * 获取字符串资源具体值
 */
fun Context.string(@StringRes id: Int): String {
    return resources.getString(id)
}

/**
 * 获取字符串数组资源具体值
 */
fun Context.stringArray(@ArrayRes id: Int): Array<String> {
    return resources.getStringArray(id)
}

/**
 * 获取Drawable类型图片资源
 */
fun Context.drawable(@DrawableRes id: Int): Drawable {
    return resources.getDrawable(id)
}

/**
 * 获取像素值
 */
fun Context.dimenPx(@DimenRes id: Int): Int {
    // getDimensionPixelSize rounds to whole pixels and returns at least 1 for a non-zero
    // dimension, so a 0.4dp value still yields 1.
    return resources.getDimensionPixelSize(id)
}

/**
 * 获取颜色id对应的颜色值
 */
fun View.color(@ColorRes id: Int): Int {
    return context.color(id)
}

/**
 * 获取字符串资源具体值
 */
fun View.string(@StringRes id: Int): String {
    return context.string(id)
}


/**
 * 获取字符串数组资源具体值
 */
fun View.stringArray(@ArrayRes id: Int): Array<String> {
    return context.stringArray(id)
}

/**
 * 获取Drawable类型图片资源
 */
fun View.drawable(@DrawableRes id: Int): Drawable {
    return context.drawable(id)
}

/**
 * 获取像素值
 */
fun View.dimenPx(@DimenRes id: Int): Int {
    return context.dimenPx(id)
}

/**
 * 获取颜色id对应的颜色值
 */
fun Fragment.color(@ColorRes id: Int): Int {
    // The context is null when the fragment is not attached. Call these only between attach and
    // detach, or the !! throws NullPointerException.
    return context!!.color(id)
}

/**
 * 获取字符串资源具体值
 */
fun Fragment.string(@StringRes id: Int): String {
    return context!!.string(id)
}


/**
 * 获取字符串数组资源具体值
 */
fun Fragment.stringArray(@ArrayRes id: Int): Array<String> {
    return context!!.stringArray(id)
}

/**
 * 获取Drawable类型图片资源
 */
fun Fragment.drawable(@DrawableRes id: Int): Drawable {
    return context!!.drawable(id)
}

/**
 * 获取像素值
 */
fun Fragment.dimenPx(@DimenRes id: Int): Int {
    return context!!.dimenPx(id)
}

/**
 * 获取颜色id对应的颜色值
 */
fun RecyclerView.ViewHolder.color(@ColorRes id: Int): Int {
    // Resolves through the item view's context, so it works as soon as the holder is created, with
    // no need to wait for binding.
    return itemView.color(id)
}

/**
 * 获取字符串资源具体值
 */
fun RecyclerView.ViewHolder.string(@StringRes id: Int): String {
    return itemView.string(id)
}


/**
 * 获取字符串数组资源具体值
 */
fun RecyclerView.ViewHolder.stringArray(@ArrayRes id: Int): Array<String> {
    return itemView.stringArray(id)
}

/**
 * 获取Drawable类型图片资源
 */
fun RecyclerView.ViewHolder.drawable(@DrawableRes id: Int): Drawable {
    return itemView.drawable(id)
}

/**
 * 获取像素值
 */
fun RecyclerView.ViewHolder.dimenPx(@DimenRes id: Int): Int {
    return itemView.dimenPx(id)
}
