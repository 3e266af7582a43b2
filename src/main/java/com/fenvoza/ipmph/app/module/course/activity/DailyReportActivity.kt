/*
 * Shows a daily study report for one course class and lets the user continue to that class's
 * coaching paper. initView reads the course, class and round from the launching intent and asks
 * the presenter for the report. The continue button stays unclickable until showEverydayReport
 * stores hasPower. A tap then either offers a purchase dialog or requests the class paper data.
 * getPointCoachClassData answers that request by opening the question screen, saving a fresh paper
 * record first, or opening the result screen. Presenter failures only show a toast.
 */
package com.fenvoza.ipmph.app.module.course.activity

import android.content.Intent
import android.os.Bundle
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.dialogs.DialogUtils
import com.fenvoza.common.dialogs.OnDialogClickListener
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.toast
import com.fenvoza.common.ext.visible
import com.fenvoza.common.ext.widthAndHeight
import com.fenvoza.common.utils.ToastUtil
import com.fenvoza.common.utils.UIUtils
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
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPaperResultActivity
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity
import com.fenvoza.ipmph.app.module.question.utils.Utils
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity
import com.fenvoza.ipmph.app.widget.MyProgressBar
import kotlinx.android.synthetic.main.activity_daily_report.*

class DailyReportActivity : BaseMVPActivity<EverydayReportContract.EverydayReportPresenter>(), EverydayReportContract.EverydayReportView {
    var courseID = ""
    var classID = ""
    var roundtimes = ""
    var userName: String = ""
    // Set from the report in showEverydayReport; the continue handler reads it to choose between
    // buying and continuing.
    var hasPower = ""

    override fun initView() {
        ivBack.click { finish() }
        // The launching intent must carry courseID, classID and roundtimes; a missing extra throws
        // here because of the non-null assertion.
        courseID = intent.getStringExtra("courseID")!!
        classID = intent.getStringExtra("classID")!!
        roundtimes = intent.getStringExtra("roundtimes")!!
        val user = IpmphApp.getInstance().user_2
        userName = user.userName
        // Only courseID is passed on its own; classID and roundtimes travel together in a map. The
        // answer arrives in showEverydayReport, or in dataFailed or dataError.
        presenter.getEverydayReport(courseID, hashMapOf("classID" to classID, "roundtimes" to roundtimes))
        // The listener is registered before clickability is switched off at the end of initView,
        // so the button starts disabled.
        ivGoOn.click {
            // Only the exact value "N" leads to the purchase dialog; any other value, including
            // empty, requests the class paper data.
            if (hasPower == "N") {
                //弹窗：是否购买该课程
                //跳转订单详情的界面
                DialogUtils.showTwoButtonDialog(this, resources.getString(R.string.continue_review_txt), "去购买"
                        , "取消", OnDialogClickListener {
                    // Only callback code 10011 opens the order detail screen for this course; any
                    // other code does nothing here.
                    if (it == 10011) {
                        startActivity(Intent(this, OrderDetailActivity::class.java)
                                .putExtra("id", "" + courseID)
                                .putExtra("goodsType", "Course"))
                    }
                }, 1)
            } else {
                // The result comes back through getPointCoachClassData together with the isExists
                // flag.
                presenter.getPointCoachClassData(IpmphApp.getInstance().user_2.userName, courseID, classID, "", "N")
            }
        }
        //报告加载完成前不可点击
        ivGoOn.isClickable = false
    }

    // Branches on data.status: "N" leads to the paper, a null data object shows "暂无数据", and any
    // other status opens the result screen. The loading dialog is dismissed first in every case.
    override fun getPointCoachClassData(pointCoachClassBean: PointCoachClassBean, isExists: Boolean) {
        val status = pointCoachClassBean.data?.status
        dismissLoadingDialog()

        if ("N" == status) {
            val data = pointCoachClassBean.data
            // Looks up a result stored on the device for this paper and the current user.
            val bean = PaperLocalDataSource.getPaperResult(data.paperid, userName)
            if (bean != null) {
                // Only unanswered, suspended or uncommitted papers are reopened; a stored result
                // with any other status leaves the screen as it is.
                if (Utils.PAPER_STATUS_NO_ANSWER == bean.status || Utils.PAPER_STATUS_SUSPEND == bean.status || Utils.PAPER_STATUS_NOT_COMMIT == bean.status) {
                    goQuestionAty(data!!)
                }
            } else {
                // With no stored result, the class paper is saved first. When isExists is true, a
                // new result marked unanswered and downloaded is also stored, so the next tap
                // finds it in the lookup above.
                PaperLocalDataSource.savePointClassPaper(pointCoachClassBean, isExists, userName)
                if (isExists) {
                    var bean = PaperResultBean()
                    bean.paperID = data.paperid
                    // A null answerid becomes an empty string before it is copied into the result.
                    if (data.answerid == null) data.answerid = ""
                    bean.answerID = data.answerid
                    bean.userName = userName.toString()
                    bean.status = Utils.PAPER_STATUS_NO_ANSWER
                    bean.setDownload(true)
                    PaperLocalDataSource.savePaperResult(bean)
                    goQuestionAty(data)
                } else {
                    ToastUtil.show(this, "下载失败")
                }
            }

        } else if (pointCoachClassBean.data == null) {
            ToastUtil.show(this, "暂无数据")
        } else {
            // The class data is passed as a Parcelable inside a nested bundle, with from
            // "Continue" and courseType "8".
            val intent = Intent(this, PointCoachPaperResultActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("dataBean", pointCoachClassBean.data)
            intent.putExtra("bundle", bundle)
            intent.putExtra("from", "Continue")
            intent.putExtra("courseID", courseID)
            intent.putExtra("classID", classID)
            intent.putExtra("classID", classID)
            intent.putExtra("courseType", "8")
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    // Opens the question screen for this paper with type "everydayClass" and flag "0", using
    // goToNextActivity rather than startActivity.
    private fun goQuestionAty(paperBean: PointCoachClassDataBean) {
        val intent = Intent(this, PaperQuestionsActivity::class.java)
        intent.putExtra("PaperID", paperBean.paperid)
        intent.putExtra("PaperName", paperBean.paperName)
        intent.putExtra("CourseID", courseID)
        intent.putExtra("ClassID", classID)
        intent.putExtra("type", "everydayClass")
        intent.putExtra("flag", "0")
        this@DailyReportActivity.goToNextActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_report
    }

    override fun createPresenter(): EverydayReportContract.EverydayReportPresenter {
        return EverydayReportPresenter()
    }

    override fun showEverydayReport(everydayReportBean: EverydayReportBean) {
        this.hasPower = everydayReportBean.hasPower
        // The button is enabled only here, once hasPower is known.
        ivGoOn.isClickable = true
        tvTitle.text = everydayReportBean.title
        tvProgress.text = everydayReportBean.allStudayExampoints.toString() + "/" + everydayReportBean.allExampoint.toString()
        // Each bar is scaled so allExampoint fills 180 dp: 30 of 120 points gives 180*30/120 = 45
        // dp. Integer division truncates, and an allExampoint of zero is divided as one.
        val allExampoint = everydayReportBean.allExampoint.coerceAtLeast(1)
        view1.widthAndHeight(UIUtils.dp2px(20), UIUtils.dp2px(180 * (everydayReportBean.todayStudayExampoints) / allExampoint))
        view2.widthAndHeight(UIUtils.dp2px(20), UIUtils.dp2px(180 * (everydayReportBean.todayKnownExampoints) / allExampoint))
        view3.widthAndHeight(UIUtils.dp2px(20), UIUtils.dp2px(180 * (everydayReportBean.allKnownExampoints) / allExampoint))
        // The fourth bar is always the full 180 dp, the scale that the other three bars are
        // measured against.
        view4.widthAndHeight(UIUtils.dp2px(20), UIUtils.dp2px(180))
        tvProgress1.text = everydayReportBean.todayStudayExampoints.toString()
        tvProgress2.text = everydayReportBean.todayKnownExampoints.toString()
        tvProgress3.text = everydayReportBean.allKnownExampoints.toString()
        tvProgress4.text = everydayReportBean.allExampoint.toString()
        // Percentage of all points studied: 60 of 120 gives 6000/120 = 50. The zero guard applies
        // here too.
        myProgressBar.setProgress(everydayReportBean.allStudayExampoints * 100 / allExampoint)
        myProgressBar.visible()
    }

    // Stage callbacks from the presenter are ignored on this screen.
    override fun showStage(stageBean: StageBean) {
    }

    override fun showStageList(stageBean: MutableList<StageListBean>) {
    }

    // If the report request fails, only the toast appears and the continue button stays
    // unclickable.
    override fun dataFailed(code: String?, msg: String?) {
        toast(msg)
    }

    override fun dataError(msg: String?) {
        toast(msg)
    }
}
