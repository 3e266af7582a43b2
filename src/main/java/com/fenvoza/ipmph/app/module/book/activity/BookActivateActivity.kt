/*
 * Screen where the user activates a book with a typed code and pages through their activation
 * history. initView reads the stored token, wires the activate button to the presenter and
 * requests history page 0. The presenter answers through showBookActivationHistory,
 * showBookActivation, dataFailed or dataError. pageIndex and loadingMore are shared between these
 * callbacks and the refresh and load-more listeners. The list is mutated in place and shown
 * through the wrapping LRecyclerViewAdapter.
 */
package com.fenvoza.ipmph.app.module.book.activity

import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.dialogs.DialogUtils
import com.fenvoza.common.dialogs.OnDialogClickListener
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.toast
import com.fenvoza.common.http.BaseBean
import com.fenvoza.common.utils.DeviceUtils
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.BookActivationBeanHistory
import com.fenvoza.ipmph.app.bean.Data
import com.fenvoza.ipmph.app.module.book.adapter.BookActivationAdapter
import com.fenvoza.ipmph.app.module.book.presenter.BookActivationContract
import com.fenvoza.ipmph.app.module.book.presenter.BookActivationPresenter
import com.fenvoza.ipmph.app.utils.Config
import com.fenvoza.ipmph.app.widget.RefreshHeader
import com.fenvoza.ipmph.app.widget.TitleBar
import kotlinx.android.synthetic.main.ac_book_activation.*

/**
 * 备注：激活图书
 */
class BookActivateActivity : BaseMVPActivity<BookActivationContract.IBookActivationPresenter>(),
    BookActivationContract.IBookActivationView,
    OnLoadMoreListener, OnRefreshListener {
    // Zero-based page sent to the presenter. A response for page 0 replaces the list instead of
    // appending to it.
    private var pageIndex = 0
    // True only while a load-more request is pending, so the failure callbacks know to undo the
    // pageIndex advance.
    private var loadingMore = false
    private var pageSize = 20
    // Server total from the last history response. Load-more stays on only while the list holds
    // fewer rows than this.
    private var count = 0
    private var token = ""
    private lateinit var bookActivationAdapter: BookActivationAdapter
    // Shared by reference with the adapter, so it is cleared and refilled rather than reassigned.
    private val list = ArrayList<Data>()
    private lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    override fun getLayoutId(): Int {
        return R.layout.ac_book_activation
    }

    override fun createPresenter(): BookActivationContract.IBookActivationPresenter? {
        return BookActivationPresenter()
    }


    override fun initView() {
        // Must run first, because it sets the lateinit adapters that the history callbacks use.
        initRv()
        titleBar.setOnTitleClickListener(object : TitleBar.OnTittleListener {
            override fun onLeftClick() {
                finishThisActivity()
            }

            override fun onRightClick() {

            }
        })
        // Read once here and reused by every later activation, refresh and load-more request.
        token = Config.getValue(this, "token")
        tvActivite.click {
            presenter.getBookActivation(
                token,
                editText.text.toString(),
                DeviceUtils.getUniqueId(this@BookActivateActivity)
            )
        }
        presenter.getBookActivationHistory(token, pageSize.toString(), pageIndex.toString())
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isAutoMeasureEnabled = true
        rvBook.layoutManager = layoutManager
        rvBook.isNestedScrollingEnabled = false
        bookActivationAdapter = BookActivationAdapter(list, this)
        lRecyclerViewAdapter = LRecyclerViewAdapter(bookActivationAdapter)
        rvBook.setRefreshHeader(RefreshHeader(this))
        rvBook.adapter = lRecyclerViewAdapter
        rvBook.setOnRefreshListener(this)
        rvBook.setOnLoadMoreListener(this)
        // Closed by whichever callback answers the first history request, whether it succeeds or
        // fails.
        showLoadingDialog(true, "")
    }

    override fun showBookActivationHistory(data: BookActivationBeanHistory) {
        dismissLoadingDialog()
        loadingMore = false
        count = data.total
        // Example: after a refresh, the 20 old rows are dropped. On page 1, the next 20 are
        // appended, giving 40 rows.
        if (pageIndex == 0) {
            list.clear()
        }
        list.addAll(data.data)
        rvBook.refreshComplete(pageSize)
        lRecyclerViewAdapter.notifyDataSetChanged()
        // Example: with a total of 45, load-more stays on at 40 rows and turns off once a third
        // page brings the list to 45.
        if (list.size >= count) {
            rvBook.setLoadMoreEnabled(false)
        } else {
            rvBook.setLoadMoreEnabled(true)
        }
    }

    override fun showBookActivation(data: BaseBean<Any>) {
        // An isKSW of 0 offers to open data.url in a browser. Any other value shows the message
        // and reloads history from page 0.
        if (data.isKSW == 0) {
            DialogUtils.showTwoButtonDialog(
                this,
                data.message,
                "取消",
                "去激活",
                object : OnDialogClickListener {
                    override fun onDialogClick(itemPosition: Int) {
                        //跳转外部浏览器
                        if (itemPosition == 10012) {
                            val uri = Uri.parse(data.url)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                }, 0)
        } else {
            toast(data.message)
            // Reloads history from the first page so that the new activation is listed.
            onRefresh()
        }

    }

    override fun dataFailed(code: String, msg: String) {
        dismissLoadingDialog()
        // Only a failed load-more rolls pageIndex back. A failed first load or refresh leaves it
        // at 0.
        if (loadingMore) {
            loadingMore = false
            pageIndex--
        }
        // Stops the indicator even on failure, so the list does not stay in its loading state.
        rvBook.refreshComplete(pageSize)
        lRecyclerViewAdapter.notifyDataSetChanged()
        toast(msg)
    }

    override fun dataError(msg: String) {
        dismissLoadingDialog()
        // Same rollback as dataFailed, for requests that fail without a server code.
        if (loadingMore) {
            loadingMore = false
            pageIndex--
        }
        rvBook.refreshComplete(pageSize)
        lRecyclerViewAdapter.notifyDataSetChanged()
        toast(msg)
    }

    override fun onRefresh() {
        // Resetting both makes the next response replace the list, and a later failure skips the
        // rollback.
        pageIndex = 0
        loadingMore = false
        presenter.getBookActivationHistory(token, pageSize.toString(), pageIndex.toString())
        // Turned back on at once. showBookActivationHistory turns it off again if the first page
        // already holds the total.
        rvBook.setLoadMoreEnabled(true)
    }

    override fun onLoadMore() {
        // The index advances before the request and is rolled back on failure, so a failed
        // page is requested again on the next load-more.
        pageIndex++
        loadingMore = true
        // Size and index are sent as strings, for example "20" and "1" for the second page.
        presenter.getBookActivationHistory(token, pageSize.toString(), pageIndex.toString())
    }
}
