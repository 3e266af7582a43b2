/*
 * A hub screen for one course class: it reads class identifiers from the launching intent, binds
 * five tap targets, and sends each tap to a purchase prompt, straight to another screen, or to a
 * presenter request whose callback opens the next screen. When hasPriv is "0", three entries
 * (continue review, daily report, stage exercises) show a two-button dialog instead of loading
 * data. Every presenter request is preceded by showLoadingDialog, and each view callback shown
 * here except showStage dismisses it before navigating or toasting. The fields are filled in
 * initView and read later by click handlers and callbacks, so they hold whatever the intent
 * carried, with absent extras left null.
 */
package com.fenvoza.ipmph.app.module.course.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.dialogs.DialogUtils
import com.fenvoza.common.dialogs.OnDialogClickListener
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.toBundle
import com.fenvoza.common.ext.toast
import com.fenvoza.common.utils.StringUtil
import com.fenvoza.common.utils.ToastUtil
import com.fenvoza.common.widget.MarqueeTextView
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.bean.EverydayReportBean
import com.fenvoza.ipmph.app.bean.PaperResultBean
import com.fenvoza.ipmph.app.bean.PointCoachClassBean
import com.fenvoza.ipmph.app.bean.PointCoachClassDataBean
import com.fenvoza.ipmph.app.bean.StageBean
import com.fenvoza.ipmph.app.bean.StageListBean
import com.fenvoza.ipmph.app.module.course.presenter.EverydayReportContract
import com.fenvoza.ipmph.app.module.course.presenter.EverydayReportPresenter
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPaperResultActivity
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPastPaperActivity
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity
import com.fenvoza.ipmph.app.module.question.utils.Utils
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity

/**
 * 类功能描述：⽇⾄思
 */
class EverydayActivity:BaseMVPActivity<EverydayReportContract.EverydayReportPresenter>(), EverydayReportContract.EverydayReportView {
    /**
     * Forwarded under several different extra keys ("courseId", "CourseID", "courseID", "id")
     * depending on the target screen.
     */
    var courseID: String? = null
    var classID: String? = null
    var roundTimes: String? = null
    var title: String? = null
    /**
     * Taken from the app's global user rather than the intent; it keys the local paper records
     * looked up and saved in getPointCoachClassData.
     */
    var userName: String = ""
    /**
     * Only the exact string "0" triggers the purchase dialog or the free-listen route; null or any
     * other value takes the normal path.
     */
    var hasPriv: String? = null
    var isSynchronize: String? = null
    var goodsType: String? = null
    /**
     * Filled from the intent extra named "PointCoach", not "pointCoachFlag", though it is
     * forwarded to the past-paper screen under "pointCoachFlag".
     */
    var pointCoachFlag: String? = null
    override fun initView() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)!!
        ivBack.click {
            finish()
        }
        // Handlers below read these fields when tapped, not when bound, so they see the values set
        // here.
        courseID = intent.getStringExtra("courseID")
        classID = intent.getStringExtra("classID")
        roundTimes = intent.getStringExtra("roundTimes")
        title = intent.getStringExtra("title")
        hasPriv = intent.getStringExtra("hasPriv")
        isSynchronize = intent.getStringExtra("isSynchronize")
        pointCoachFlag = intent.getStringExtra("PointCoach")
        goodsType = intent.getStringExtra("goodsType")
        userName = IpmphApp.getInstance().user_2.userName
        val tvTitle = findViewById<MarqueeTextView>(R.id.tvTitle)!!
        tvTitle.text = intent.getStringExtra("title").toString()
        //继续复习
        val llGoonPreview = findViewById<LinearLayout>(R.id.llGoonPreview)!!
        llGoonPreview.click {
            // The dialog's confirm button reports id 10011; only then, and only when isSynchronize
            // is exactly "1", is the order detail screen opened, otherwise a "敬请期待" toast is
            // shown.
            if ("0" == hasPriv) {
                DialogUtils.showTwoButtonDialog(this, resources.getString(R.string.continue_review_txt), "去购买", "取消", OnDialogClickListener { id ->
                    if (id == 10011) {
                        //跳转到订单详情
                        if (StringUtil.isNotNull(isSynchronize) && "1" == isSynchronize) {
                            startActivity(Intent(this@EverydayActivity, OrderDetailActivity::class.java).putExtra("id", courseID + "").putExtra("goodsType", goodsType))
                        } else {
                            toast("敬请期待")
                        }
                    }
                }, 1)
            } else {
                showLoadingDialog(true, "")
                // The answer arrives in getPointCoachClassData, which dismisses the loading dialog
                // before deciding where to go.
                presenter.getPointCoachClassData(IpmphApp.getInstance().user_2.userName, courseID, classID, "", "N")
            }
        }
        //考点点拨
        val llPoint = findViewById<LinearLayout>(R.id.llPoint)!!
        llPoint.click {
            // Three outcomes reduce to two screens: the point-coach flag with hasPriv "0" opens
            // free listening, while every other combination opens the catalog with courseType "5".
            if("PointCoach" == pointCoachFlag) {
                if ("0" == hasPriv) {
                    // Besides the ids, several extras are passed as empty strings and courseType
                    // is "5"; privilege-related values are forwarded so the target screen can
                    // apply its own checks.
                    startActivity(Intent(this, FreeListenActivity::class.java).putExtra("courseId", courseID).putExtra("direId", "").putExtra("courseUnitId", "").putExtra("unitID", "").putExtra("classId", classID).putExtra("activityId", "").putExtra("courseType", "5").putExtra("PointCoach", pointCoachFlag).putExtra("isSynchronize", isSynchronize).putExtra("goodsType", goodsType))
                } else {
                    val intent = Intent(this, CourseCatalogActivity::class.java)
                    intent.putExtra("courseId", courseID)
                    intent.putExtra("classId", classID)
                    intent.putExtra("courseType", "5")
                    intent.putExtra("courseName", "考点微课")
                    startActivity(intent)
                }
            }else{
                val intent = Intent(this, CourseCatalogActivity::class.java)
                intent.putExtra("courseId", courseID)
                intent.putExtra("classId", classID)
                intent.putExtra("courseType", "5")
                intent.putExtra("courseName", "考点微课")
                startActivity(intent)
            }
        }
        //每日一报
        val llEverydayReport = findViewById<LinearLayout>(R.id.llEverydayReport)!!
        llEverydayReport.click {
            if ("0" == hasPriv) {
                DialogUtils.showTwoButtonDialog(this, resources.getString(R.string.continue_review_txt), "去购买", "取消", OnDialogClickListener { id ->
                    if (id == 10011) {
                        //跳转到订单详情
                        if (StringUtil.isNotNull(isSynchronize) && "1" == isSynchronize) {
                            startActivity(Intent(this@EverydayActivity, OrderDetailActivity::class.java).putExtra("id", courseID + "").putExtra("goodsType", goodsType))
                        } else {
                            toast("敬请期待")
                        }
                    }
                }, 1)
            } else {
                showLoadingDialog(true, "")
                // The key here is "roundtimes" in lower case, matching the key used again in
                // showEverydayReport.
                val map = hashMapOf("classID" to classID,"roundtimes" to roundTimes)
                presenter.getEverydayReport(courseID, map)
            }
        }
        //以往试卷
        val llAlready = findViewById<LinearLayout>(R.id.llAlready)!!
        // No privilege check on this entry; hasPriv and the other flags are passed on so the
        // past-paper screen receives them unchanged.
        llAlready.click {
            val intent = Intent(this, PointCoachPastPaperActivity::class.java)
            intent.putExtra("courseID", courseID)
            intent.putExtra("classID", classID)
            intent.putExtra("courseType", "8")
            intent.putExtra("title", title)
            intent.putExtra("hasPriv", hasPriv)
            intent.putExtra("pointCoachFlag", pointCoachFlag)
            intent.putExtra("isSynchronize", isSynchronize)
            intent.putExtra("goodsType", goodsType)
            startActivity(intent)
        }
        //阶段习题
        val llExam = findViewById<LinearLayout>(R.id.llExam)!!
        llExam.click {
            if ("0" == hasPriv) {
                DialogUtils.showTwoButtonDialog(this, resources.getString(R.string.continue_review_txt), "去购买", "取消", OnDialogClickListener { id ->
                    if (id == 10011) {
                        //跳转到订单详情
                        if (StringUtil.isNotNull(isSynchronize) && "1" == isSynchronize) {
                            startActivity(Intent(this@EverydayActivity, OrderDetailActivity::class.java).putExtra("id", courseID + "").putExtra("goodsType", goodsType))
                        } else {
                            toast("敬请期待")
                        }
                    }
                }, 1)
            } else {
                showLoadingDialog(true, "")
                // Only classID is sent for the stage list; roundTimes is forwarded later in
                // showStageList instead.
                val map = hashMapOf("classID" to classID)
                presenter.getStageList(courseID, map)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_everyday
    }

    override fun createPresenter(): EverydayReportContract.EverydayReportPresenter {
        return EverydayReportPresenter()
    }

    /**
     * Left empty: no request made from this activity leads to this callback.
     */
    override fun showStage(stageBean: StageBean?) {
    }

    /**
     * The returned list itself is not passed on; StageListActivity receives only the three
     * identifiers.
     */
    override fun showStageList(stageBean: MutableList<StageListBean>?) {
        dismissLoadingDialog()
        val intent = Intent(this, StageListActivity::class.java)
        intent.putExtra("courseID", courseID)
        intent.putExtra("classID", classID)
        intent.putExtra("roundTimes",roundTimes)
        startActivity(intent)
    }

    /**
     * Routing depends on data.status: for "N" a local paper record decides between reopening,
     * downloading or failing; for any other status the result screen opens, or "暂无数据" is shown
     * when data is null.
     */
    override fun getPointCoachClassData(pointCoachClassBean: PointCoachClassBean, isExists: Boolean) {
        dismissLoadingDialog()
        val status = pointCoachClassBean.data?.status
        dismissLoadingDialog()
        val bean = pointCoachClassBean.data
        if ("N" == status) { // 没有在考试的试卷
            // bean cannot be null here: if data were null, status would be null and the else
            // branch would run instead.
            val flag = PaperLocalDataSource.getPaperResult(bean!!.paperid, userName)
            if (null != flag) {
                // Only unanswered, suspended or uncommitted papers are reopened; a record with any
                // other status leaves the user on this screen with nothing shown.
                when (val paperStatus = flag.status) {
                    Utils.PAPER_STATUS_NO_ANSWER, Utils.PAPER_STATUS_SUSPEND, Utils.PAPER_STATUS_NOT_COMMIT -> {
                        goQuestionAty(bean)
                    }
                }
            } else {
                // No local record yet: the paper is stored first, and isExists from the presenter
                // decides whether a fresh result record is created and the paper opened.
                PaperLocalDataSource.savePointClassPaper(pointCoachClassBean, isExists, userName)
                if (isExists) {
                    val paperResult = PaperResultBean()
                    paperResult.paperID = bean!!.paperid
                    // A null answerid is turned into an empty string before being copied into the
                    // saved result record.
                    if (bean.answerid == null) {
                        bean.answerid = ""
                    }
                    paperResult.answerID = bean!!.answerid
                    paperResult.userName = userName
                    // The new record starts as unanswered and marked downloaded, so a later tap
                    // finds it and takes the reopen branch above.
                    paperResult.status = Utils.PAPER_STATUS_NO_ANSWER
                    paperResult.setDownload(true)
                    PaperLocalDataSource.savePaperResult(paperResult)
                    goQuestionAty(bean)
                } else {
                    ToastUtil.show(this, "下载失败")
                }
            }
        } else {
            // Reached for any status other than "N", including a null status when data is absent.
            if (bean == null) {
                ToastUtil.show(this, "暂无数据")
            } else {
                val intent2 = Intent(this, PointCoachPaperResultActivity::class.java)
                val bundle = Bundle()
                // The whole data bean travels as a Parcelable inside a nested Bundle under
                // "bundle", with "from" set to "Continue" for the result screen.
                bundle.putParcelable("dataBean", pointCoachClassBean.data)
                intent2.putExtra("bundle", bundle)
                intent2.putExtra("from", "Continue")
                intent2.putExtra("courseID", courseID)
                intent2.putExtra("classID", classID)
                intent2.putExtra("courseType", "8")
                intent2.putExtra("title", title)
                startActivity(intent2)
            }
        }
    }

    /**
     * Opens the answering screen with type "everydayClass", courseType "8" and flag "0"; it goes
     * through the base class's goToNextActivity rather than startActivity.
     */
    private fun goQuestionAty(paperBean: PointCoachClassDataBean) {
        val intent = Intent(this, PaperQuestionsActivity::class.java)
        intent.putExtra("PaperID", paperBean.paperid)
        intent.putExtra("PaperName", paperBean.paperName)
        intent.putExtra("CourseID", courseID)
        intent.putExtra("ClassID", classID)
        intent.putExtra("type", "everydayClass")
        intent.putExtra("courseType", "8")
        intent.putExtra("flag", "0")
        goToNextActivity(intent)
    }

    override fun showEverydayReport(everydayReportBean: EverydayReportBean?) {
        dismissLoadingDialog()
        // The report bean is not used; DailyReportActivity is given only classID, courseID and
        // roundtimes as a bundle built from the pairs.
        startActivity(Intent(this, DailyReportActivity::class.java).putExtras(arrayOf("classID" to classID, "courseID" to courseID, "roundtimes" to roundTimes).toBundle()!!))
    }

    /**
     * Both failure paths dismiss the loading dialog so it does not stay open after a failed
     * request, then show the message as a toast.
     */
    override fun dataFailed(code: String?, msg: String?) {
        dismissLoadingDialog()
        toast(msg)
    }

    override fun dataError(msg: String?) {
        dismissLoadingDialog()
        toast(msg)
    }
}
