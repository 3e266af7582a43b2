/*
 * Shows a two-tab live-course screen and opens the featured live room in LiveWebActivity. initView
 * asks the presenter for the forecast at url, builds the tabs and pager, and registers with
 * EventBus. The forecast comes back through showLiveForecast, which fills the header from the
 * first item and stores its roomid. A tap on that header requests a login URL, and showLiveLogin
 * appends the stored roomid before launching the web screen. A JumpToShopEvent closes the
 * activity.
 */
package com.fenvoza.ipmph.app.module.course.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.eventBusRegister
import com.fenvoza.common.ext.eventBusUnregister
import com.fenvoza.common.ext.gone
import com.fenvoza.common.ext.html
import com.fenvoza.common.ext.invisible
import com.fenvoza.common.ext.load
import com.fenvoza.common.ext.pageChange
import com.fenvoza.common.ext.textColor
import com.fenvoza.common.ext.toBundle
import com.fenvoza.common.ext.visible
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.bean.JumpToShopEvent
import com.fenvoza.ipmph.app.bean.LiveForecastBean
import com.fenvoza.ipmph.app.bean.LiveListBean
import com.fenvoza.ipmph.app.module.course.adapter.ViewPageAdapter
import com.fenvoza.ipmph.app.module.course.fragment.LiveForecastFragment
import com.fenvoza.ipmph.app.module.course.fragment.LiveListFragment
import com.fenvoza.ipmph.app.module.course.presenter.LiveContract
import com.fenvoza.ipmph.app.module.course.presenter.LivePresenter

import kotlinx.android.synthetic.main.activity_live.*
import kotlinx.android.synthetic.main.layout_live_tab_item.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**直播详情*/
class LiveActivity : BaseMVPActivity<LiveContract.LivePresenter>(), LiveContract.LiveView {

    private lateinit var viewPageAdapter: ViewPageAdapter

    /**
     * titleList and fragmentList run in parallel: index i of each describes the same tab and page,
     * and both go into ViewPageAdapter in that order.
     */
    private val titleList = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Built once, when the activity is constructed, from the current user's examType. For example,
     * examType "A" gives "json/A/zbkt/". A later change to examType is not picked up here.
     */
    private var url =
        "json/" + IpmphApp.getInstance().user_2.examType + "/zbkt/"
    /**
     * Stays empty until showLiveForecast copies it from the first forecast item. showLiveLogin
     * reads it when building the web link.
     */
    private var roomid = ""

    override fun createPresenter(): LiveContract.LivePresenter {
        return LivePresenter()
    }

    override fun getLayoutId(): Int = R.layout.activity_live
    override fun initView() {
        initViewPager()
        ivBack.click { finish() }
    }

    private fun initViewPager() {

        // The request goes out before the tabs exist. Its result arrives later through the view
        // callbacks below.
        getList()

        titleList.add("直播预告")
        titleList.add("往期回顾")
        fragmentList.add(LiveForecastFragment())
        fragmentList.add(LiveListFragment())

        // Each title gets one inflated custom tab view that starts in the unselected color. Tab 0
        // is then styled as selected by hand, because the selection listener is attached only
        // after the tabs are added and never styles that first selection.
        val size = titleList.size
        for (i in 0 until size) {
            val tab = tabLayout.newTab()
            val tabView = View.inflate(this, R.layout.layout_live_tab_item, null)
            val tvTitle = tabView.findViewById<TextView>(R.id.tv)!!
            tvTitle.text = titleList[i]
            tabView.tv.textColor(R.color.c_95AEAB)
            if (i == 0) {
                tabView.tv.textColor(R.color.c_333333)
                tabView.ivLine.visible()
            }
            tab.customView = tabView
            tabLayout.addTab(tab)
        }

        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        viewPager.adapter = viewPageAdapter

        // Selecting a tab switches the pager without animation and restyles the tab.
        // onTabUnselected reverts the tab that lost selection.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, false)
                tab.customView?.findViewById<TextView>(R.id.tv)?.textColor(R.color.c_333333)
                tab.customView?.findViewById<ImageView>(R.id.ivLine)?.visible()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv)?.textColor(R.color.c_95AEAB)
                tab.customView?.findViewById<ImageView>(R.id.ivLine)?.invisible()
            }
        })


        viewPager.visible()
        // This covers the other direction: a swipe selects the matching tab, which runs
        // onTabSelected, so swipes and tab taps end with the same styling.
        viewPager.pageChange {
            onPageSelected {
                tabLayout.setScrollPosition(it, 0f, true)
                tabLayout.getTabAt(it)?.select()
            }
        }

        // Registration here is paired with the unregister in onDestroy, so onEventMainThread
        // receives events only while the activity exists.
        eventBusRegister(this)
    }

    private fun getList() {
        presenter.getLiveForecast(url)
    }

    /**
     * Hides the loading dialog shown by the header click handlers. A toast appears only when msg
     * is non-empty. dataFailed routes through here and drops code.
     */
    override fun dataError(msg: String?) {
        dismissLoadingDialog()
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun dataFailed(code: String?, msg: String?) {
        dataError(msg)
    }

    override fun showLiveList(liveList: List<LiveListBean>?) {

    }

    /**
     * Only data[0] is used: SourceTitle goes into tvTime as HTML, title goes into tvName, and a
     * null or empty title hides both. roomid is stored before the click handlers are attached, so
     * any click sees it.
     */
    override fun showLiveForecast(liveForecastBean: LiveForecastBean?) {
        ivQrCode.load(liveForecastBean?.logoFile!!)

        if (liveForecastBean.data != null) {

            val data = liveForecastBean.data
            if (!data.isNullOrEmpty()) {
                if (data[0].SourceTitle != null) {
                    tvTime.html(data[0].SourceTitle!!)
                }
                if (data[0].title != null) {
                    tvName.text = data[0].title!!
                }
                if (data[0].title.isNullOrEmpty()) {
                    tvTime.gone()
                    tvName.gone()
                }
                roomid = data[0].roomid!!
                tvTime.click {
                    showLoadingDialog(false, "")
                    presenter.getLiveLogin(0)
                }
                tvName.click {
                    showLoadingDialog(false, "")
                    presenter.getLiveLogin(0)
                }
            }
        }
    }

    /**
     * position is not used. The link is the returned url with "&roomid=" and the stored id
     * appended: url "u?a=1" and roomid "9" give "u?a=1&roomid=9". It is passed under the key
     * "link", which LiveWebActivity reads.
     */
    override fun showLiveLogin(url: String?, position: Int) {
        dismissLoadingDialog()
        val intent = Intent(this, LiveWebActivity::class.java)
        intent.putExtras(arrayOf("link" to "$url&roomid=$roomid").toBundle()!!)
        startActivity(intent)
    }

    /**
     * Runs on the main thread for each JumpToShopEvent while the activity is registered, and
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(baseEvent: JumpToShopEvent) {
        finish()
    }

    override fun onDestroy() {
        eventBusUnregister(this)
        super.onDestroy()
    }

}
