/*
 * Stores optional callbacks for pager scroll state, scrolling and selection. Each on* call
 * replaces the earlier lambda, and fields stay null until set, so callers must null-check before
 * invoking.
 */
package com.zaltetra.zvmodule.listener

class PageChangeListener   {
    var mStateChangeAction: ((Int) -> Unit)? =  null
    var mPageScrolledAction: ((position: Int,positionOffset:Float,positionOffsetPixels:Int) -> Unit)? =  null
    var  mPageSelectedAction: ((position: Int) -> Unit)? = null

    fun onStateChange(action : (state : Int) ->Unit){
        mStateChangeAction = action
    }

    fun onPageScrolled(action : (position: Int,positionOffset:Float,positionOffsetPixels:Int) ->Unit){
            mPageScrolledAction = action
    }

    fun onPageSelected(action : (position: Int) ->Unit){
        mPageSelectedAction = action
    }


}
