/*
 * Stores optional text-change callbacks in before, change and after form. Each setter overwrites
 * the earlier lambda, and unset fields remain null.
 */
package com.zaltetra.zvmodule.listener

class TextWatchListener  {
    var mBeforeAction : ((s :CharSequence,start :Int ,count : Int, after :Int )->Unit)?=null
    /**
     * The after callback takes a String, not the CharSequence the other two receive.
     */
    var mAfterAction : ((s:String )->Unit)?=null
    var mChangeAction : ((s :CharSequence,start :Int ,before : Int, count :Int)->Unit)?=null

    fun onBefore(action : (s :CharSequence,start :Int ,count : Int, after :Int)->Unit){
        mBeforeAction = action
    }

    fun onAfter(action : (s:String)->Unit){
        mAfterAction = action
    }

    fun onChange(action: (s :CharSequence,start :Int ,before : Int, count :Int)->Unit){
        mChangeAction = action
    }
}
