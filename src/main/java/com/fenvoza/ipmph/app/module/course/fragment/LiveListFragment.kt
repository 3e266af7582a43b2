/*
 * Shows all live sessions in a pull-to-refresh list with no paging, reusing the forecast layout.
 * On first load and on each refresh it asks the presenter for the whole list. showLiveList then
 * replaces the shared list's contents and rebinds the adapter. The forecast and login callbacks of
 * the shared view contract do nothing here.
 */
package com.fenvoza.ipmph.app.module.course.fragment

import com.fenvoza.common.base.BaseLazyMVPFragment
import com.fenvoza.common.ext.toast
import com.fenvoza.common.ext.vertical
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.LiveForecastBean
import com.fenvoza.ipmph.app.bean.LiveListBean
import com.fenvoza.ipmph.app.module.course.adapter.LiveListAdapter
import com.fenvoza.ipmph.app.module.course.presenter.LiveContract
import com.fenvoza.ipmph.app.module.course.presenter.LivePresenter
import kotlinx.android.synthetic.main.fragment_live_forecast.*

class LiveListFragment : BaseLazyMVPFragment<LiveContract.LivePresenter>(), LiveContract.LiveView {

    private lateinit var adapter: LiveListAdapter
    // The adapter holds this same instance, so it is cleared and refilled in place rather than
    // replaced.
    private var list: ArrayList<LiveListBean> = arrayListOf()

    override fun getLayoutId() = R.layout.fragment_live_forecast

    override fun createPresenter() = LivePresenter()

    override fun initViews() {
        initNewsRecycler()
        setRefresh()
        getList()
    }

    override fun showLiveForecast(liveForecastBean: LiveForecastBean?) {
    }

    override fun showLiveList(liveList: MutableList<LiveListBean>) {
        // Old contents are dropped first, so a refresh never duplicates entries.
        list.clear()
        list.addAll(liveList)
        if (list.isEmpty()) {
            toast("暂无数据")
        }
        refreshLayout.finishRefresh()
        adapter.notifyDataSetChanged()
    }

    override fun showLiveLogin(url: String, position: Int) {
    }

    // Errors only end the refresh; the list keeps its previous contents.
    override fun dataFailed(code: String, msg: String) {
        toast(msg)
        refreshLayout.finishRefresh()
    }

    override fun dataError(msg: String) {
        toast(msg)
        refreshLayout.finishRefresh()
    }

    private fun initNewsRecycler() {
        recyclerView.vertical()
        adapter = LiveListAdapter(list)
        recyclerView.adapter = adapter
    }

    private fun setRefresh() {
        // Load-more is off since the whole list arrives in one response.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            getList()
        }
    }

    private fun getList() {
        presenter.getLiveList()
    }

}
