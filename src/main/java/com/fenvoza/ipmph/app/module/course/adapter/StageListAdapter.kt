/*
 * Lists stage papers with their title and added time. A tap anywhere on a row passes that bean's
 * id to the host-set onClick, and does nothing while onClick is null.
 */
package com.fenvoza.ipmph.app.module.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.common.ext.click
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.StageListBean

class StageListAdapter(data: List<StageListBean>) :
        BaseQuickAdapter<StageListBean, BaseViewHolder>(R.layout.item_stage_list, data) {
    var onClick: ((paperId:String) -> Unit)? = null
    override fun convert(viewHolder: BaseViewHolder, bean: StageListBean) {
        val position = viewHolder.adapterPosition
        val headViewNumber = headerLayoutCount
        viewHolder.setText(R.id.tv_item_my_paper_name, bean.title)
        viewHolder.setText(R.id.tv_item_time, bean.addtime)
        viewHolder.itemView.click {
            // The bean's id is passed rather than the row position, so the value does not depend
            // on header rows.
            onClick?.invoke(bean.id)
        }
    }
}
