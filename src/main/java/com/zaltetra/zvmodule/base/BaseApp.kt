/*
 * Application base that publishes itself through the companion fields when created and keeps a
 * list of registered activities. addAty drops destroyed entries before appending, and killAty
 * finishes every listed activity not already finishing.
 */
package com.zaltetra.zvmodule.base

import android.app.Activity
import android.app.Application
import android.content.Context
import java.util.LinkedList

/**
 * Application
 */
abstract class BaseApp : Application() {
    companion object {
        var instance: BaseApp? = null
        var context: Application? = null
        fun getContext(): Context{
            // Throws NullPointerException if called before onCreate assigns context.
            return context!!
        }
    }
    /**
     * Destroyed activities are dropped from the list whenever another one is added.
     */
    private var activities: LinkedList<Activity>? = null
    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        activities = LinkedList()
    }
    fun addAty(activity: Activity) {
        activities!!.removeAll { it.isDestroyed }
        activities!!.add(activity)
    }
    fun killAty() {
        if (activities != null) {
            if (!activities!!.isEmpty()) {
                // Entries are not removed here; finished activities stay listed until a later
                // addAty finds them destroyed.
                for (activity in activities!!) {
                    if (!activity.isFinishing)
                        activity.finish()
                }
            }
        }
    }
}
