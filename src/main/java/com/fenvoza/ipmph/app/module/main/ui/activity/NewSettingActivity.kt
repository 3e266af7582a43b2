/*
 * Settings screen that shows and toggles two switches, displays free storage and the app version,
 * and opens the protocol pages and an about dialog. initViews wires the click handlers, the title
 * bar, the notification switch icon and the stored download setting, in that order. The download
 * switch keeps its state in isCheck and persists "Y" or "N" under the download_use2g key through
 * Config. The push switch checks the system notification permission and the SPUtils flag, then
 * stops or resumes JPush and re-sends the registration ID on each tap.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface

import com.fenvoza.common.base.BaseActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.http.BaseBean
import com.fenvoza.common.http.BaseObserver
import com.fenvoza.common.utils.StorageUtil
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.api.RequestUtils
import com.fenvoza.ipmph.app.module.protocol.activity.PrivacyActivity
import com.fenvoza.ipmph.app.utils.ActivityUtils
import com.fenvoza.ipmph.app.utils.Config
import com.fenvoza.ipmph.app.utils.NotificationUtils
import com.fenvoza.ipmph.app.utils.SPUtils
import com.fenvoza.ipmph.app.widget.TitleBar

import kotlinx.android.synthetic.main.acnew_setting.*

class NewSettingActivity : BaseActivity() {
    override fun initViews(savedInstanceState: Bundle?) {
        onClick()
        initTitleBar()
        setNotificationStatus()
        initData()
    }

    // Holds "Y" or "N" once initData has run, matching isCheck.
    var checkedValue: String? = null

    fun initTitleBar() {
        titleBar.setTitleText(resources.getString(R.string.setting))
        titleBar.setOnTitleClickListener(object : TitleBar.OnTittleListener {
            override fun onRightClick() {

            }

            override fun onLeftClick() {
                finishThisActivity()
            }

        })
    }


    var isCheck: Boolean = false
    var isEnabled: Boolean = false


    fun initData() {
        checkedValue = Config.getValue(this, "download_use2g")
        // Any stored value other than exactly "N", including null, is normalized to "Y", so the
        // switch starts on by default.
        if (checkedValue.equals("N")) {
            checkedValue = "N"
            isCheck = false
            ivPushSwitch.setImageResource(R.mipmap.ic_close)
        } else {
            checkedValue = "Y"
            isCheck = true
            ivPushSwitch.setImageResource(R.mipmap.ic_open)
        }
        //获取手机可用内存
        val availaleSize = StorageUtil.getAvailaleSize(this)
        // Dividing twice by 1024 truncates toward zero; for example, a size of 3,145,727 yields 2.
        val sizeMb = availaleSize / 1024 / 1024

        //获取版本号
        //获取本地版本号
        val versionName = try {
            // Flag 0 asks for no extra package details; if the lookup fails, the label falls back
            // to "1.0".
            val localPackageInfo = packageManager.getPackageInfo(packageName, 0);
            localPackageInfo.versionName;
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace(System.err);
            "1.0";
        }

        available.text = sizeMb.toString() + "M"
        currentVersion.text = versionName

    }

    fun onClick() {
        ivPushSwitch.setOnClickListener {
            // isCheck is flipped only after the value is saved, so here it still describes the
            // state before the tap: true means the switch is turning off.
            if (isCheck) {
                checkedValue = "N"
                ivPushSwitch.setImageResource(R.mipmap.ic_close)
            } else {
                checkedValue = "Y"
                ivPushSwitch.setImageResource(R.mipmap.ic_open)
            }
            Config.setValue(this, "download_use2g", checkedValue)
            isCheck = !isCheck
        }
        ivPushSwitch2.setOnClickListener {
            // Permission is re-checked on every tap; when it is off, the user is sent to system
            // settings and the stored flag and JPush state stay unchanged.
            isEnabled = NotificationUtils.isPermissionOpen(this)
            if (!isEnabled) {
                Toast.makeText(this, "请打开允许通知按钮", Toast.LENGTH_LONG)
                        .show()
                startSystemAppSetting()
            } else {
                val pushCheck = SPUtils.isShowPushNotification()
                if (pushCheck) {
                    ivPushSwitch2.setImageResource(R.mipmap.ic_close)
                    SPUtils.setShowPushNotification(false)
                    JPushInterface.stopPush(this)
                } else {
                    ivPushSwitch2.setImageResource(R.mipmap.ic_open)
                    SPUtils.setShowPushNotification(true)
                    JPushInterface.resumePush(this)
                }
            }
            // Runs after either branch, including when permission is denied; all callbacks are
            // empty, so the server's answer is ignored.
            RequestUtils.init(this).jPushRegistID(JCoreInterface.getRegistrationID(this), object : BaseObserver<BaseBean<Any>>(this) {
                override fun onHandleSuccess(t: BaseBean<Any>?) {

                }

                override fun onHandleError(msg: String) {

                }

                override fun onHandleFail(code: String, msg: String) {

                }

            })
        }
        userProtocal.click {
            // PrivacyActivity gets type "1" here and "2" from the privacy entry below, so one
            // activity serves both links.
            startActivity(Intent(this, PrivacyActivity::class.java).putExtra("type", "1"))
        }
        userPrivacy.click {
            startActivity(Intent(this, PrivacyActivity::class.java).putExtra("type", "2"))
        }
        aboutUs.click {
            // The text view and button are looked up by id, and !! throws if the layout lacks
            // them.
            val dialog2 = ActivityUtils.structDialog(this, R.layout.dialog_one_word_one_button, R.style.alertdialog_style_one)
            val dialogText2 = dialog2.findViewById<TextView>(R.id.one_word_tips_text)!!
            dialogText2.text = "星辰课堂是蓝海传媒旗下网站蓝海在线考试对应的学习客户端，在蓝海在线注册的用户可以随时随地看课件、答题。"
            dialog2.findViewById<View>(R.id.one_word_tips_button)!!.setOnClickListener { dialog2.dismiss() }
        }
    }

    internal fun startSystemAppSetting() {
        NotificationUtils.openPermissionSetting(this)
    }

    // When permission is off, the stored flag is forced to false, so after a later grant push
    // starts out shown as off.
    private fun setNotificationStatus() {
        isEnabled = NotificationUtils.isPermissionOpen(this)
        if (isEnabled) {
            val isShow = SPUtils.isShowPushNotification()
            if (isShow) {
                ivPushSwitch2.setImageResource(R.mipmap.ic_open)
            } else {
                ivPushSwitch2.setImageResource(R.mipmap.ic_close)
            }
        } else {
            ivPushSwitch2.setImageResource(R.mipmap.ic_close)
            SPUtils.setShowPushNotification(isEnabled)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.acnew_setting
    }
}
