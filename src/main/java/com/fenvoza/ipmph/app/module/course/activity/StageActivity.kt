/*
 * Shows one stage report of a class: it reads course, class, round and report IDs from the
 * launching intent, asks the presenter for the stage, and fills in the comment, point count, score
 * and chapter list from the showStage callback. The next button asks the presenter for point-coach
 * class data. getPointCoachClassData then either opens the paper for answering, using the local
 * paper store, or opens the paper result screen. The activity implements the shared report view
 * contract, so callbacks it does not use stay empty, and failures only show a toast.
 */
package com.fenvoza.ipmph.app.module.course.activity

import android.content.Intent
import android.os.Bundle

import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.toast
import com.fenvoza.common.ext.vertical
import com.fenvoza.common.utils.ToastUtil
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.bean.Chapter
import com.fenvoza.ipmph.app.bean.EverydayReportBean
import com.fenvoza.ipmph.app.bean.PaperResultBean
import com.fenvoza.ipmph.app.bean.PointCoachClassBean
import com.fenvoza.ipmph.app.bean.PointCoachClassDataBean
import com.fenvoza.ipmph.app.bean.StageBean
import com.fenvoza.ipmph.app.bean.StageListBean
import com.fenvoza.ipmph.app.module.course.adapter.StageItemAdapter
import com.fenvoza.ipmph.app.module.course.presenter.EverydayReportContract
import com.fenvoza.ipmph.app.module.course.presenter.EverydayReportPresenter
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPaperResultActivity
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity
import com.fenvoza.ipmph.app.module.question.utils.Utils
import kotlinx.android.synthetic.main.activity_stage.*

class StageActivity : BaseMVPActivity<EverydayReportContract.EverydayReportPresenter>(),
    EverydayReportContract.EverydayReportView {
    // Assigned in initView before getStage is requested, so showStage can call
    // notifyDataSetChanged on it.
    private lateinit var stageListAdapter: StageItemAdapter
    // showStage clears and refills this same list, then notifies the adapter that was built from
    // it.
    private val stageList by lazy {
        ArrayList<Chapter>()
    }
    // Each ID comes from an intent extra and stays null when that extra is absent.
    var courseID: String? = null
    var classID: String? = null
    var roundTimes: String? = null
    var reportID: String? = null
    // User name used as the key for local paper lookups and for saved paper results.
    var userName = ""

    override fun initView() {
        ivBack.click { finish() }
        // These extra keys match the ones StageListActivity puts when it opens this screen.
        courseID = intent.getStringExtra("courseID")
        classID = intent.getStringExtra("classID")
        roundTimes = intent.getStringExtra("roundTimes")
        reportID = intent.getStringExtra("reportID")
        userName = IpmphApp.getInstance().user_2.userName
        tvName.text = "亲爱的${IpmphApp.getInstance().user_2.userName}学员："

        recyclerView.vertical()
        stageListAdapter = StageItemAdapter(stageList)
        recyclerView.adapter = stageListAdapter

        // Requests point-coach data for this course and class; the result arrives in
        // getPointCoachClassData.
        ivNext.click {
            presenter.getPointCoachClassData(
                IpmphApp.getInstance().user_2.userName,
                courseID, classID, "", "N"
            )

        }

        // Query parameters for getStage; the round is sent under the key roundtimes, spelled
        // differently from the intent extra, and null IDs go in as null values.
        val map = hashMapOf(
            "classID" to classID,
            "roundtimes" to roundTimes,
            "reportID" to reportID
        )
        presenter.getStage(courseID, map)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_stage
    }

    override fun showStage(stageBean: StageBean) {
        tvComment.text = stageBean.comment
        tvPointNum.text = "${stageBean.allStudayExampoints}"
        // Shows 0 when the score is null or empty.
        if (stageBean.aboutScore.isNullOrEmpty()) {
            tvScoreNum.text = "0"
        } else {
            tvScoreNum.text = "${stageBean.aboutScore}"
        }
        // Clearing first makes a repeated response replace the rows; a null or empty chapter list
        // leaves the list empty.
        stageList.clear()
        stageBean.chapter?.takeIf {
            it.isNotEmpty()
        }?.run {
            stageList.addAll(this)
        }
        stageListAdapter.notifyDataSetChanged()
    }

    override fun getPointCoachClassData(pointCoachClassBean: PointCoachClassBean, isExists: Boolean) {
        val status = pointCoachClassBean.data?.status
        // Hides the loading dialog before branching, so each outcome below leaves it closed.
        dismissLoadingDialog()
        val data = pointCoachClassBean.data
        if ("N" == status) {
            //先判断本地是否存在
            val paperResultBean =
                PaperLocalDataSource.getPaperResult(data!!.paperid, userName)
            if (paperResultBean != null) {

                // Only these three statuses reopen the paper; any other status, or a null one,
                // does nothing on this tap.
                paperResultBean.status?.let {
                    if (Utils.PAPER_STATUS_NO_ANSWER == it || Utils.PAPER_STATUS_SUSPEND == it || Utils.PAPER_STATUS_NOT_COMMIT == it) {
                        goQuestionAty(data)
                    }
                }
            } else {
                // No local result, so the paper is stored first; isExists decides whether
                // answering can start or a download-failed toast is shown.
                PaperLocalDataSource.savePointClassPaper(pointCoachClassBean, isExists, userName)
                if (isExists) {
                    val paperResult = PaperResultBean().apply {
                        this.paperID = data.paperid
                        // A null answer ID is replaced with an empty string on the data bean
                        // itself before it is copied.
                        if (data.answerid == null) {
                            data.answerid = ""
                        }
                        this.answerID = data.answerid
                        this.userName = this@StageActivity.userName
                        // The new result starts as not answered and is marked as downloaded.
                        this.status = Utils.PAPER_STATUS_NO_ANSWER
                        this.setDownload(true)
                    }
                    PaperLocalDataSource.savePaperResult(paperResult)
                    goQuestionAty(data)
                } else {
                    ToastUtil.show(this, "下载失败")
                }
            }
        } else {
            // A missing data object leaves status null, so it always reaches this null check.
            if (pointCoachClassBean.data == null) {
                ToastUtil.show(this, "暂无数据")
            } else {

                // Any status other than N with data present opens the result screen, with the data
                // bean parcelled inside a bundle extra.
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
    }

    // Opens the question screen for the given paper with the course and class IDs, tagged as an
    // everydayClass paper, through the base class's goToNextActivity.
    private fun goQuestionAty(data: PointCoachClassDataBean) {
        //去答题
        val intent = Intent(this, PaperQuestionsActivity::class.java)
        intent.putExtra("PaperID", data.paperid)
        intent.putExtra("PaperName", data.paperName)
        intent.putExtra("CourseID", courseID)
        intent.putExtra("ClassID", classID)
        intent.putExtra("type", "everydayClass")
        intent.putExtra("flag", "0")
        goToNextActivity(intent)
    }

    // Part of the shared view contract; this screen shows no everyday report.
    override fun showEverydayReport(everydayReportBean: EverydayReportBean?) {

    }

    // Part of the shared view contract; the stage list belongs to StageListActivity.
    override fun showStageList(stageBean: List<StageListBean>?) {
    }

    override fun createPresenter(): EverydayReportContract.EverydayReportPresenter {
        return EverydayReportPresenter()
    }

    // Only shows a toast and leaves the screen open, unlike StageListActivity, which closes on
    // failure.
    override fun dataFailed(code: String?, msg: String?) {
        toast(msg)
    }

    override fun dataError(msg: String?) {
        toast(msg)
    }
}
