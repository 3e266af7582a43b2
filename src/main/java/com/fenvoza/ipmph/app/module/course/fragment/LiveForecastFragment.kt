/*
 * Shows a paged list of upcoming live sessions in a refreshable recycler and opens a chosen
 * session in a web page. Paging is driven by nextPageUrl. It starts at the base url, and the
 * refresh listener resets it there. Each response either replaces the list (first page) or appends
 * to it, then advances nextPageUrl when the server reports more. Tapping an item asks the
 * presenter for a login url, which returns through showLiveLogin with that position.
 */
package com.fenvoza.ipmph.app.module.course.fragment

import android.content.Intent

import com.fenvoza.common.base.BaseMVPFragment
import com.fenvoza.common.ext.toast
import com.fenvoza.common.ext.toBundle
import com.fenvoza.common.ext.vertical
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.bean.LiveForecastBean
import com.fenvoza.ipmph.app.bean.LiveForecastData
import com.fenvoza.ipmph.app.bean.LiveListBean
import com.fenvoza.ipmph.app.module.course.activity.LiveWebActivity
import com.fenvoza.ipmph.app.module.course.adapter.LiveForecastAdapter
import com.fenvoza.ipmph.app.module.course.presenter.LiveContract
import com.fenvoza.ipmph.app.module.course.presenter.LivePresenter
import kotlinx.android.synthetic.main.fragment_live_forecast.*

//直播预告
class LiveForecastFragment : BaseMVPFragment<LiveContract.LivePresenter>(), LiveContract.LiveView {

    private var lastListSize = 0
    private var list = arrayListOf<LiveForecastData>()
    internal lateinit var adapter: LiveForecastAdapter
    // Built once from the current user's exam type; nextPageUrl equal to this value is how a
    // first-page load is recognised.
    private var url = "json/${IpmphApp.getInstance().user_2.examType}/zbkt/"
    private var nextPageUrl = ""
    // Server flag from the last response; once false the load-more listener ends loading instead
    // of requesting.
    internal var isMore = true

    override fun getLayoutId() = R.layout.fragment_live_forecast
    override fun createPresenter() = LivePresenter()

    override fun initViews() {
        nextPageUrl = "${url}"
        // The adapter must exist before getList, since the response and error callbacks all call
        // it.
        initNewsRecycler()
        setRefresh()
        getList()
    }

    override fun showLiveForecast(liveForecastBean: LiveForecastBean?) {
        // Size before this page is added, used as the start of the inserted range when appending.
        lastListSize = list.size
        if (nextPageUrl == url) {
            list.clear()
            refreshLayout?.finishRefresh()
            list.addAll(liveForecastBean?.data!!)
            if (list.isNotEmpty()) {
                // The first entry of every page is dropped, on later pages too; e.g. a page of 6
                // entries adds 5 items.
                list.removeAt(0)//去掉第一条
            } else {
                toast("暂无数据")
            }
        } else {
            if (liveForecastBean?.data!!.isNotEmpty()) {
                val data = liveForecastBean?.data!! as ArrayList<LiveForecastData>
                data.removeAt(0)
                list.addAll(data)
            }
        }

        // A first page or refresh rebinds everything; later pages only announce the appended range
        // starting at lastListSize.
        if (nextPageUrl == url) {
            adapter.notifyDataSetChanged()
        } else adapter.notifyItemRangeInserted(lastListSize, liveForecastBean.data!!.size)

        adapter.loadMoreComplete()
        isMore = liveForecastBean.isMore
        // When isMore is false nextPageUrl is left as it was, since no further request will be
        // made.
        if (isMore) {
            nextPageUrl =
                if (liveForecastBean.nextPageUrl.contains("http"))
                    liveForecastBean.nextPageUrl
                else "$url${liveForecastBean.nextPageUrl}"
        }
    }

    override fun showLiveList(liveList: MutableList<LiveListBean>) {
    }

    override fun dataFailed(code: String, msg: String) {
        dismissLoadingDialog()
        refreshLayout?.finishRefresh()
        adapter.loadMoreComplete()
        toast(msg)
    }

    override fun showLiveLogin(url: String, position: Int) {
        dismissLoadingDialog()
        val intent = Intent(activity, LiveWebActivity::class.java)
        // position is the one passed to getLiveLogin from the click, so it indexes the same list;
        // its roomid is added as a query parameter.
        val bundle = arrayOf<Pair<String, Any?>>("link" to "$url&roomid=${list[position].roomid}").toBundle()
        intent.putExtras(bundle!!)
        startActivity(intent)
    }

    override fun dataError(msg: String) {
        dismissLoadingDialog()
        refreshLayout?.finishRefresh()
        adapter.loadMoreComplete()
        toast(msg)
    }

    private fun initNewsRecycler() {
        recyclerView.vertical()
        adapter =
            LiveForecastAdapter(list).apply {
                onClick = { position: Int ->
                    showLoadingDialog(false, "")
                    presenter.getLiveLogin(position)
                }
            }
        recyclerView.adapter = adapter
        // Load-more is requested while five items are still left to scroll.
        adapter.setPreLoadNumber(5)
        adapter.setOnLoadMoreListener({
            // The isMore check and the adapter calls run on a later pass of the recycler's message
            // queue, not inside the listener callback.
            recyclerView.post {
                if (!isMore) {
                    adapter.loadMoreEnd()
                } else {
                    getList()
                }
            }
        }, recyclerView)
    }

    private fun setRefresh() {
        // Pull-up loading is off because paging comes from the adapter's load-more.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            // Resetting to url makes the next response count as a first page, so the list is
            // cleared.
            nextPageUrl = "$url"
            getList()
        }
    }

    internal fun getList() {
        presenter.getLiveForecast(nextPageUrl)
    }

}
