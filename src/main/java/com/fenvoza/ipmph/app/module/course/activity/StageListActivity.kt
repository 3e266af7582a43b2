/*
 * Lists the stages of a class: course, class and round IDs come from the intent, the stage list is
 * requested with the class ID only, and the presenter's showStageList fills the adapter. Tapping a
 * row opens StageActivity with the same IDs plus the value the adapter passes to onClick as the
 * report ID. Any request failure shows a toast and closes the screen.
 */
package com.fenvoza.ipmph.app.module.course.activity

import android.content.Intent

import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.toast
import com.fenvoza.common.ext.vertical
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.EverydayReportBean
import com.fenvoza.ipmph.app.bean.PointCoachClassBean
import com.fenvoza.ipmph.app.bean.StageBean
import com.fenvoza.ipmph.app.bean.StageListBean
import com.fenvoza.ipmph.app.module.course.adapter.StageListAdapter
import com.fenvoza.ipmph.app.module.course.presenter.EverydayReportContract
import com.fenvoza.ipmph.app.module.course.presenter.EverydayReportPresenter
import kotlinx.android.synthetic.main.activity_stage_list.*

class StageListActivity : BaseMVPActivity<EverydayReportContract.EverydayReportPresenter>(),
    EverydayReportContract.EverydayReportView {
    private lateinit var stageListAdapter: StageListAdapter
    private val stageList by lazy {
        ArrayList<StageListBean>()
    }
    var courseID: String? = null
    var classID: String? = null
    // Not sent with the list request; only forwarded to StageActivity.
    var roundTimes: String? = null

    override fun initView() {
        ivBack.click { finish() }
        courseID = intent.getStringExtra("courseID")
        classID = intent.getStringExtra("classID")
        roundTimes = intent.getStringExtra("roundTimes")
        recyclerView.vertical()
        stageListAdapter = StageListAdapter(stageList)
        // The click value goes into the reportID extra, which StageActivity reads under the same
        // key.
        stageListAdapter.onClick = {
            startActivity(
                Intent(
                    this@StageListActivity,
                    StageActivity::class.java
                ).apply {
                    putExtra("courseID", courseID)
                    putExtra("classID", classID)
                    putExtra("roundTimes", roundTimes)
                    putExtra("reportID", it)
                })
        }
        recyclerView.adapter = stageListAdapter
        // Only the class ID is sent as a query parameter; a null ID goes in as a null value.
        val map = hashMapOf(
            "classID" to classID
        )
        presenter.getStageList(courseID, map)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_stage_list
    }

    // Clearing before adding makes each response replace the rows instead of appending to them.
    override fun showStageList(stageBean: List<StageListBean>) {
        stageList.clear()
        stageList.addAll(stageBean)
        stageListAdapter.notifyDataSetChanged()
    }

    // Part of the shared view contract; stage details, point-coach data and everyday reports are
    // handled by other screens.
    override fun showStage(stageBean: StageBean?) {

    }

    override fun getPointCoachClassData(dataBean: PointCoachClassBean?, isExists: Boolean) {
    }

    override fun showEverydayReport(everydayReportBean: EverydayReportBean?) {

    }

    override fun createPresenter(): EverydayReportContract.EverydayReportPresenter {
        return EverydayReportPresenter()
    }

    // Closes the screen after the toast, so a failed load returns to the previous screen rather
    // than showing an empty list.
    override fun dataFailed(code: String?, msg: String?) {
        toast(msg)
        finish()
    }

    override fun dataError(msg: String?) {
        toast(msg)
        finish()
    }
}
