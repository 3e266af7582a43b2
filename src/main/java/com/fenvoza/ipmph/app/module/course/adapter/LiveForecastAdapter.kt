/*
 * Binds each live forecast entry to a row showing its title, its start~end time and its picture,
 * and wires up the watch button. When an entry has no room id, tapping the button opens a
 * two-button dialog. Confirming that dialog posts a JumpToShopEvent on the default EventBus. When
 * the entry has a room id, the row's adapter position is handed to the host's onClick callback
 * instead.
 */
package com.fenvoza.ipmph.app.module.course.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltetra.zvmodule.ext.view
import com.fenvoza.common.dialogs.DialogUtils
import com.fenvoza.common.dialogs.OnDialogClickListener
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.loadWithHolder
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.JumpToShopEvent
import com.fenvoza.ipmph.app.bean.LiveForecastData
import org.greenrobot.eventbus.EventBus

class LiveForecastAdapter(data: List<LiveForecastData>) :
        BaseQuickAdapter<LiveForecastData, BaseViewHolder>(R.layout.item_live_forecast, data) {
    /**
     * Set by the host; while it is null, taps on entries that have a room id do nothing.
     */
    var onClick: ((position: Int) -> Unit)? = null

    override fun convert(viewHolder: BaseViewHolder, bean: LiveForecastData) {
        // Read when the row is bound and captured by the click lambda below.
        val position = viewHolder.adapterPosition
        viewHolder.setText(R.id.tv_item_title, bean.title)
        // Example: a Livetime of 19:00 and an endtime of 21:00 show as 19:00~21:00.
        viewHolder.setText(R.id.tva_item_startAndEnd_tim, "${bean.Livetime}~${bean.endtime}")
        viewHolder.getView<ImageView>(R.id.ivAvatar).loadWithHolder(bean.picLinks, R.mipmap.default_special_icon)
        viewHolder.view(R.id.tvWatch).click {
            if (bean.roomid.isNullOrEmpty()) {
               showBuyDialog()
            } else {
                onClick?.invoke(position)
            }
        }
    }

    fun showBuyDialog(){
        DialogUtils.showTwoButtonDialog(mContext, mContext.resources.getString(R.string.continue_review_txt),
                "去购买", "取消", object : OnDialogClickListener {
            override fun onDialogClick(viewId: Int) {
                // Only view id 10011 posts the event; any other id posts nothing.
                if (viewId == 10011) {
                    EventBus.getDefault().post(JumpToShopEvent())
                }
            }
        }, 1)
    }
}
