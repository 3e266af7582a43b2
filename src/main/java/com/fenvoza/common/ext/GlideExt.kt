/*
 * Adds ImageView extensions that pass any Glide-accepted source to Glide with animation turned
 * off, optionally showing one drawable while loading and on failure.
 */
package com.fenvoza.common.ext

import android.widget.ImageView

import com.bumptech.glide.Glide

/*扩展加载图片*/
fun ImageView.load(url: Any) {
    Glide.with(context)
        .load(url)
        .dontAnimate()
        .into(this)
}

/*扩展加载图片，带占位图*/
fun ImageView.loadWithHolder(url: Any?, placeHolder: Int) {
    Glide.with(context)
        .load(url)
        .dontAnimate()
        .placeholder(placeHolder)
        .error(placeHolder)
        .into(this)
}
