/*
 * Lets the user pick an exam type, saves the choice into the app-wide user record and opens
 * NewMainActivity. initView calls initData, which reads the token, builds the list adapter over
 * mList and asks the presenter for the exam types; showNewExamTypeList then fills mList. Tapping a
 * child entry keeps its name, alias and newsLink in fields and asks the presenter to select it.
 * Presenter results come back as messages to the handler, which saves the user, shows errors, or
 * opens a login dialog on a "loginout" failure and reloads once its reply arrives. While the user
 * has no saved exam type, the close button is hidden and Back is blocked.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.google.gson.Gson
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.invisible
import com.fenvoza.common.ext.vertical
import com.fenvoza.common.utils.StringUtil
import com.fenvoza.common.utils.ToastUtil
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.bean.ExamTypeBean
import com.fenvoza.ipmph.app.bean.NewExamTypeBean
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean
import com.fenvoza.ipmph.app.event.MessageEvent
import com.fenvoza.ipmph.app.module.main.adapter.ExamTypeFatherAdapter
import com.fenvoza.ipmph.app.module.main.presenter.ExamTypeListContract
import com.fenvoza.ipmph.app.module.main.presenter.ExamTypeListPresenter
import com.fenvoza.ipmph.app.utils.ActivityUtils
import com.fenvoza.ipmph.app.utils.Config
import com.fenvoza.ipmph.app.utils.OttoBus

class NewExamTypeActivity : BaseMVPActivity<ExamTypeListContract.IExamTypeListPresenter>(), ExamTypeListContract.IExamTypeListView {

    var examTypeFatherAdapter: ExamTypeFatherAdapter? = null

    private lateinit var token: String

    /**
     * These hold the tapped choice until the select result arrives; the handler copies them into
     * user_2 then, so a second tap before that overwrites them.
     */
    private var examTypeKey: String? = null
    private var examTypeValue: String? = null
    private var newsLink: String? = null

    /**
     * The adapter keeps this same instance, so showNewExamTypeList refills it in place rather than
     * replacing it.
     */
    val mList: ArrayList<NewExamTypeBean> = ArrayList()

    private val CODE_SELECT = 99
    private val CODE_SUCCESS = 100
    private val CODE_FAILED = 101

    /**
     * Presenter callbacks post messages here, so saving, dialogs and navigation run in
     * handleMessage on the looper of the thread that built the activity.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == CODE_SELECT -> {
                    dismissLoadingDialog()
                    val bean = msg.obj as UpdateExamTypeBean
                    // The name, alias and newsLink come from the tapped item; the three catalog
                    // IDs come from the server reply.
                    IpmphApp.getInstance().user_2.examType = examTypeKey
                    IpmphApp.getInstance().user_2.examTypeName = examTypeValue
                    IpmphApp.getInstance().user_2.newsLink = newsLink
                    IpmphApp.getInstance().user_2.courseCatalogID = bean.data.courseCatalogID
                    IpmphApp.getInstance().user_2.questionCatalogID = bean.data.questionCatalogID
                    IpmphApp.getInstance().user_2.pointCatalogID = bean.data.pointCatalogID
                    val gson = Gson()
                    // The whole user_2 record is stored as JSON under "userinfo", then event 108
                    // is posted on OttoBus before leaving this screen.
                    val loginJsonString = gson.toJson(IpmphApp.getInstance().user_2)
                    Config.setValue(this@NewExamTypeActivity, "userinfo", loginJsonString)
                    OttoBus.getInstance().myPost(MessageEvent(108, ""))
                    startNewActivity()
                }
                // session expired: ask the user to log in again, replying with 103
                msg.what == 102 -> {
                    dismissLoadingDialog()
                    val data = msg.obj as String
                    ActivityUtils.showLoginDialog(this@NewExamTypeActivity, data, this, 103)
                }
                // logged in again: reload with the new token
                msg.what == 103 -> {
                    token = Config.getValue(this@NewExamTypeActivity, "token")
                    initData()
                }
                msg.what == 2 -> ToastUtil.show(this@NewExamTypeActivity, "登录失败")
                msg.what == CODE_FAILED -> ToastUtil.show(this@NewExamTypeActivity, msg.obj as String)

            }
        }

    }

    override fun initView() {
        // The close button is hidden if either the exam type or its name is empty, so a user
        // without a saved choice cannot leave this way.
        if (StringUtil.isEmpty(IpmphApp.getInstance().user_2.examType) || StringUtil.isEmpty(IpmphApp.getInstance().user_2.examTypeName)) {
            findViewById<ImageView>(R.id.examTypeClose)!!.invisible()
        }
        initData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (StringUtil.isEmpty(IpmphApp.getInstance().user_2.examType) || StringUtil.isEmpty(IpmphApp.getInstance().user_2.examTypeName)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // isBack is true, so the dialog's button only dismisses it and the user stays to
                // choose.
                showNetOutDialog("请选择考试类型", true)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun initData() {
        // The token is read again on each call, so a reload after re-login sends the new one.
        token = Config.getValue(this@NewExamTypeActivity, "token")
        // A new adapter is built on every call, so a reload replaces the previous one.
        initFExamTypeRv()
        presenter!!.getExamTypeList(token)
    }

    private fun initFExamTypeRv() {
        findViewById<RecyclerView>(R.id.examTypeFather)!!.vertical()
        examTypeFatherAdapter = ExamTypeFatherAdapter(mList)
        // The lambda's mList is the child list passed by the adapter, not the field; position
        // indexes into it.
        examTypeFatherAdapter!!.fExamTypeClick = { mList, position ->
            val bean: NewExamTypeBean.ChildBean = mList[position]
            examTypeValue = bean.name
            examTypeKey = bean.alias
            newsLink = bean.newsLink
            showLoadingDialog(true, "")
            presenter!!.selectExamType(Config.getStringValue(this@NewExamTypeActivity, "token"), examTypeKey)
        }
        findViewById<RecyclerView>(R.id.examTypeFather)!!.setAdapter(examTypeFatherAdapter)
    }

    /**
     * The result is handed to the handler as CODE_SELECT rather than handled here.
     */
    override fun showSelectResult(examTypeBean: UpdateExamTypeBean) {
        val m = handler.obtainMessage()
        m.what = CODE_SELECT
        m.obj = examTypeBean
        handler.sendMessage(m)
    }

    override fun showExamTypeList(listBaseBean: ExamTypeBean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.ac_new_exam_type
    }

    /**
     * The contents are replaced, not appended, so repeated loads do not duplicate entries.
     */
    override fun showNewExamTypeList(mExamTypeList: List<NewExamTypeBean>) {
        mList.clear()
        mList.addAll(mExamTypeList)
        examTypeFatherAdapter!!.notifyDataSetChanged()
    }

    override fun showNoData() {
        ToastUtil.show(this, "暂无考试类型")
    }

    /**
     * For "loginout" the message becomes 102 and the handler opens the login dialog. Otherwise the
     * toast is shown here and the message keeps what = 0, which no handler branch matches.
     */
    override fun dataFailed(code: String, msg: String) {
        dismissLoadingDialog()
        val message: Message = handler.obtainMessage()
        if (TextUtils.equals("loginout", code)) {
            message.what = 102
        } else {
            ToastUtil.show(this@NewExamTypeActivity, msg)
        }
        message.obj = msg
        handler.sendMessage(message)
    }

    /**
     * Sends CODE_FAILED, which the handler shows to the user as a toast after the loading dialog
     * closes.
     */
    override fun dataError(msg: String) {
        dismissLoadingDialog()
        val m = handler.obtainMessage()
        m.what = CODE_FAILED
        m.obj = msg
        handler.sendMessage(m)
    }

    @OnClick(R.id.examTypeClose)
    fun onClick(v: View) {
        when (v.id) {
            R.id.examTypeClose -> finish()
        }
    }

    private fun startNewActivity() {
        // This screen is closed once the main screen starts.
        goToNextActivity(Intent(this, NewMainActivity::class.java))
        finishThisActivity()
    }

    override fun createPresenter(): ExamTypeListContract.IExamTypeListPresenter {
        return ExamTypeListPresenter()
    }

    /**
     * The dialog cannot be cancelled, so the button is the only way out. With isBack false,
     * pressing it also closes this screen.
     */
    private fun showNetOutDialog(msg: String, isBack: Boolean) {
        AlertDialog.Builder(this@NewExamTypeActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("提示").setMessage(msg).setPositiveButton("知道了") { dialog, which ->
            if (!isBack) {
                finishThisActivity()
            }
        }.setCancelable(false).create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending messages are dropped so none are handled after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
