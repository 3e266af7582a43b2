/*
 * Resizes a TextView's compound drawables and returns the same view so calls can be chained. Each
 * side is either a new drawable resource, or, when 0 is passed, the drawable already on that side.
 * All of them get the same bounds and are then applied together.
 */
package com.zaltetra.zvmodule.ext

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * TextView相关拓展
 */

/**
 * image Drawable size
 *
 * 设置图片字体图片大小
 */
fun TextView.sizeDrawable(width: Int, height: Int, leftDrawable: Int = 0, topDrawable: Int = 0, rightDrawable: Int = 0, bottomDrawable: Int = 0): TextView {
    // A single Rect instance is shared by all four drawables as their bounds.
    val rect = Rect(0, 0, width, height)
    // Indexes 0 to 3 follow the order of compoundDrawables: left, top, right, bottom.
    val left = findDrawable(leftDrawable, 0,this)
    left?.bounds = rect
    val top = findDrawable(topDrawable, 1,this)
    top?.bounds = rect
    val right = findDrawable(rightDrawable, 2,this)
    right?.bounds = rect
    val bottom = findDrawable(bottomDrawable, 3,this)
    bottom?.bounds = rect
    // setCompoundDrawables keeps the bounds set above. For example, sizeDrawable(48, leftDrawable
    // = id) shows the new left icon and the other existing icons at 48×48.
    this.setCompoundDrawables(left, top, right, bottom)
    return this
}

fun TextView.sizeDrawable(size: Int, leftDrawable: Int = 0, topDrawable: Int = 0, rightDrawable: Int = 0, bottomDrawable: Int = 0): TextView {
    this.sizeDrawable(size, size, leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    return this
}

// Uses the given resource if set, otherwise falls back to the TextView's current compound drawable at index
private fun findDrawable(drawableRes: Int,  index: Int, textView : TextView): Drawable? {
    return if (drawableRes != 0) textView.drawable(drawableRes) else if (textView.compoundDrawables.isNotEmpty()) textView.compoundDrawables[index] else null
}
