/*
 * Lets the user approve or reject a desktop login that was started by scanning a QR code, using
 * the code passed in the "qr" extra. The calls must run in order: initView refreshes the access
 * token, then showrefreshAccessToken stores the new tokens and asks qrScan to check the code.
 * After that, showQrScan records the code's status. Authorizing is only allowed once that status
 * is 1, and a success ends the activity.
 */
package com.fenvoza.ipmph.app.module.login.ui

import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.toast
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.QrBean
import com.fenvoza.ipmph.app.bean.UserTokenBean
import com.fenvoza.ipmph.app.module.login.presenter.PcLoginContract
import com.fenvoza.ipmph.app.module.login.presenter.PcLoginPresenter
import com.fenvoza.ipmph.app.utils.Config
import kotlinx.android.synthetic.main.ac_pc_login.*

class PcLoginActivity : BaseMVPActivity<PcLoginContract.IPcLoginPresenter>(),
    PcLoginContract.IPcLoginView {


    override fun createPresenter(): PcLoginContract.IPcLoginPresenter = PcLoginPresenter()
    // Stays 0 until showQrScan reports a status, so taps on the button before that do nothing.
    private var codeStatus=0
    var qr: String? = null
    private var token: String = ""
    // Stays empty until the token refresh succeeds, so a cancel sent before then passes an empty
    // string.
    private var ssoToken: String = ""
    override fun initView() {
        qr = intent.getStringExtra("qr")
        token = Config.getValue(this, Config.TOKEN)
        var refReshToken = Config.getValue(this, "refreshToken")
        presenter.refreshAccessToken(token, refReshToken)
        ivBtn.click {
            if (codeStatus==1){
                presenter.qrAuthorize(token, ssoToken, qr)
            }
        }
        tvCancel.click {
            // The activity finishes straight away, without waiting for showqrCancel, whose body is
            // empty.
            presenter.qrCancel(token, ssoToken, qr)
            finish() }
    }


    override fun dataFailed(code: String, msg: String) {
        // Failures only show a toast and leave the screen open, so the user can tap again or
        // cancel.
        toast(msg)
    }

    override fun dataError(msg: String) {
        toast(msg)
    }

    override fun showQrScan(token: QrBean) {
        this.codeStatus=token.codeStatus
        // Any status other than 1, for example 0 or 2, shows a toast saying the QR code has
        // expired and closes the screen.
        if (this.codeStatus!=1){
            toast("二维码已失效")
            finish()
        }
    }

    override fun showqrAuthorize(token: QrBean) {
        toast("授权成功")
        finish()
    }

    override fun showqrCancel(token: QrBean) {

    }

    override fun showrefreshAccessToken(userTokenBean: UserTokenBean.SsoToken) {
        // Saves the refreshed values, so the next refreshAccessToken reads the new refreshToken
        // under the same key.
        Config.setValue(this, "sso_token", userTokenBean.token)
        Config.setValue(this, "sso_token_expire", userTokenBean.expire)
        Config.setValue(this, "refreshToken", userTokenBean.refreshToken)
        ssoToken = userTokenBean.token
        // Passes the stored access token together with the new SSO token to check the scanned
        // code.
        presenter.qrScan(token, userTokenBean.token, qr)
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_pc_login
    }
}
