/*
 * A lazily created singleton. toLogin clears the saved token, starts LoginActivity from the
 * application context, then calls the app's killAty.
 */
package com.fenvoza.common.mvvmbase

import android.content.Intent
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity
import com.fenvoza.ipmph.app.utils.Config

/**
 * 登录失效（token 错误、403）时回到登录页：清掉 token，打开登录页，关闭其余页面
 */
class MyActivityManager private constructor() {

    fun toLogin() {
        val app = IpmphApp.getInstance()
        Config.setValue(app, "token", "")
        val intent = Intent(app, LoginActivity::class.java)
        // NEW_TASK is required because the start goes through the application, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
        app.killAty()
    }

    companion object {
        val instance: MyActivityManager by lazy { MyActivityManager() }
    }
}
