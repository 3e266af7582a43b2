/*
 * Shortcuts that hide, show or fetch a view in a BaseViewHolder by id, each going through the
 * holder's getView lookup.
 */
package com.zaltetra.zvmodule.ext

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

/**
 * View Holder拓展
 */

fun BaseViewHolder.gone(viewId: Int) {
    getView<View>(viewId).visibility = View.GONE
}

fun BaseViewHolder.visible(viewId: Int) {
    getView<View>(viewId).visibility = View.VISIBLE
}

fun BaseViewHolder.invisible(viewId: Int) {
    getView<View>(viewId).visibility = View.INVISIBLE
}


/**
 * 根据提供的id获取对应View
 */
fun BaseViewHolder.view(viewId: Int): View {
    return getView(viewId)
}
