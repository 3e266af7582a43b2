/*
 * Binds each live course bean to a row: its title, a speaker line built from its videos and the
 * first video's logo, then wires up the watch button. Beans whose isFree is 0 open the same buy
 * dialog as the forecast list, which posts JumpToShopEvent when confirmed. Any other bean starts
 * FdbFreeListenActivity, with extras from=liveClass and the row's position.
 */
package com.fenvoza.ipmph.app.module.course.adapter

import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltetra.zvmodule.ext.view
import com.fenvoza.common.dialogs.DialogUtils
import com.fenvoza.common.dialogs.OnDialogClickListener
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.loadWithHolder
import com.fenvoza.common.ext.toBundle
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.JumpToShopEvent
import com.fenvoza.ipmph.app.bean.LiveListBean
import com.fenvoza.ipmph.app.module.freelisten.ui.FdbFreeListenActivity
import org.greenrobot.eventbus.EventBus

class LiveListAdapter(data: List<LiveListBean>) :
        BaseQuickAdapter<LiveListBean, BaseViewHolder>(R.layout.item_live_list, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: LiveListBean) {
        val position = viewHolder.adapterPosition
        viewHolder.setText(R.id.tv_item_title, bean.name)
        // The speaker text and image are set only when the bean has at least one video, which also
        // keeps the index-0 lookup below in range.
        if (!bean.video.isNullOrEmpty()) {
            var speaker = ""
            for (i in 0 until bean.video!!.size) {
                // Names are joined with commas, skipping any name already contained in the text
                // built so far. The check is a case-sensitive substring match, so speakers A, B, A
                // give "A,B".
                if (!speaker.contains(bean.video!![i].speakerName,false)) {
                    // The first video's name starts the text with no leading comma.
                    if (i == 0) {
                        speaker = bean.video!![i].speakerName
                    } else {
                        speaker = "$speaker,${bean.video!![i].speakerName}"
                    }
                }
            }
            viewHolder.setText(R.id.tv_item_speaker, speaker)
            viewHolder.getView<ImageView>(R.id.ivAvatar).loadWithHolder(bean.video!![0].logoFile, R.mipmap.default_special_icon)
        }
        viewHolder.view(R.id.tvWatch).click {
            if(bean.isFree==0){
                showBuyDialog()
            }else{
                val intent = Intent(mContext, FdbFreeListenActivity::class.java)
                // The activity receives the position taken at bind time, not the bean itself.
                intent.putExtras(arrayOf("from" to "liveClass", "position" to position).toBundle()!!)
                mContext.startActivity(intent)
            }
        }
    }

    fun showBuyDialog(){
        DialogUtils.showTwoButtonDialog(mContext, mContext.resources.getString(R.string.continue_review_txt),
                "去购买", "取消", object : OnDialogClickListener {
            override fun onDialogClick(viewId: Int) {
                // Only view id 10011 posts the event.
                if (viewId == 10011) {
                    EventBus.getDefault().post(JumpToShopEvent())
                }
            }
        }, 1)
    }
}
