/*
 * Shows a splash advert for a short countdown and then opens LoginActivity. initView sends the
 * encrypted device info to the presenter and starts a four-second TimeCount. The presenter answers
 * through getAd, which either skips to login when there is no image or loads the image and keeps
 * its link. The skip button, the timer and getAd each cancel the timer before leaving. Tapping the
 * advert opens LinkActivity and sets isjump, so onResume sends the user on to login when they come
 * back.
 */
package com.fenvoza.ipmph.app.module.login.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView

import com.google.gson.Gson
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.load
import com.fenvoza.common.ext.toBundle
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.bean.AdBean
import com.fenvoza.ipmph.app.bean.AdInfoBean
import com.fenvoza.ipmph.app.bean.Deviceinfo
import com.fenvoza.ipmph.app.module.login.presenter.AdContract
import com.fenvoza.ipmph.app.module.login.presenter.AdPresenter
import com.fenvoza.ipmph.app.utils.AESUtil
import kotlinx.android.synthetic.main.activity_ad.*

class AdActivity : BaseMVPActivity<AdContract.IAdPresenter>(), AdContract.IAdView {
    override fun dataError(msg: String) {
    }

    override fun dataFailed(code: String, msg: String) {
    }

    // Declared lateinit because it is only assigned in initView, which is why onDestroy checks
    // isInitialized before cancelling it.
    private lateinit var time: TimeCount
    override fun createPresenter(): AdContract.IAdPresenter = AdPresenter()

    // Stays empty until getAd receives an advert, so tapping the image before then does nothing.
    var link = ""
    override fun initView() {
        var deviceinfo = ArrayList<Deviceinfo>()
        deviceinfo.add(Deviceinfo())
        var adBean = AdInfoBean(deviceinfo = deviceinfo)
        var str = Gson().toJson(adBean)
        // The request body is the device info serialized to JSON and then passed through
        // AESUtil.encryData.
        presenter!!.getAd(AESUtil.encryData(str))
        // Counts down 4000 ms in 1000 ms ticks, and onTick shows the whole seconds left.
        time = TimeCount(4000, 1000)
        time.start()

        llJump.click {
            time.cancel()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        ivAds.click {
            if (link.isNotEmpty()) {
                time.cancel()
                // Makes onResume go to login when the user returns from LinkActivity, because the
                // timer has already been cancelled and will not do it.
                isjump = true
                startActivity(Intent(this, LinkActivity::class.java).apply {
                    putExtras(arrayOf<Pair<String, Any?>>("link" to link).toBundle()!!)
                })
            }
        }
        if (IpmphApp.isApkInDebug()) llJump.performClick()
    }

    private var isjump = false
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            val txtSecond = findViewById<TextView>(R.id.txtSecond)

            if (null != txtSecond) {
                // Integer division, so a remaining 1500 ms gives 1; login opens on the tick with
                // under 2000 ms left, before onFinish is reached.
                val second = millisUntilFinished / 1000
                txtSecond.text = second.toString()
                if (second.toInt() == 1) {
                    startActivity(Intent(this@AdActivity, LoginActivity::class.java))
                    finish()
                    time.cancel()
                }
            }
        }

        override fun onFinish() {
            // 计时结束，进入登录页
            startActivity(Intent(this@AdActivity, LoginActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // False on the first resume, so the advert stays on screen until it has been tapped.
        if (isjump){
            startActivity(Intent(this@AdActivity, LoginActivity::class.java))
            finish()
        }
    }

    override fun getAd(ad: AdBean) {
        // An advert without an image path ends the splash at once instead of waiting for the
        // countdown.
        if (ad.imgPath.isNullOrEmpty()) {
            time.cancel()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            link = ad.imgAdLinkUrl
            ivAds.load("http://ads.example/" + ad.imgPath)
        }
    }

    override fun onDestroy() {
        // Guards the lateinit timer in case the activity is destroyed before initView assigns it,
        // which would otherwise throw.
        if (::time.isInitialized) time.cancel()
        super.onDestroy()
    }

    override fun getLayoutId() = R.layout.activity_ad
}
