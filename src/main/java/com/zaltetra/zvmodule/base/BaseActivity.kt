/*
 * Base for activities: on creation it registers itself in the app-wide activity list, sets the
 * subclass layout, then calls initView and onClick in that order. On resume and pause it reports
 * to the Umeng analytics agent.
 */
package com.zaltetra.zvmodule.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.umeng.analytics.MobclickAgent

/**
 * BaseActivity父类
 */
abstract class BaseActivity : AppCompatActivity() {
    private var mDialog: Dialog? = null
    private var mLoadingDialog: Dialog? = null
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun onClick()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ?. call skips registration when BaseApp.onCreate never set instance, so killAty
        // would then not see this activity.
        BaseApp.instance?.addAty(this)
        setContentView(getLayoutId())
        initView()
        onClick()
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
