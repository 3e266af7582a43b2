/*
 * Holds up to three optional callbacks, each set by its own method; a callback never assigned
 * stays null, and assigning one again replaces the previous one.
 */
package com.fenvoza.common.ext

/**
 * 说明：
 *  扩展自定义监听，回调可单独对函数赋值
 */
class PageChangeListener {

    var mStateChangeAction: ((Int) -> Unit)? = null

    var mPageScrolledAction: ((Int, Float, Int) -> Unit)? = null

    var mPageSelectedAction: ((Int) -> Unit)? = null


    fun onStateChange(action: (state: Int) -> Unit) {
        mStateChangeAction = action
    }

    fun onPageScrolled(action: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
        mPageScrolledAction = action
    }

    fun onPageSelected(action: (position: Int) -> Unit) {
        mPageSelectedAction = action
    }

}
