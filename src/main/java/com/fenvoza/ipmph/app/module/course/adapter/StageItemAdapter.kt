/*
 * Shows each chapter's name and its progress text, and drives a MyProgressBar from the number in
 * front of the percent sign.
 */
package com.fenvoza.ipmph.app.module.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.Chapter
import com.fenvoza.ipmph.app.widget.MyProgressBar

class StageItemAdapter(data: List<Chapter>) :
        BaseQuickAdapter<Chapter, BaseViewHolder>(R.layout.item_stage_item, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: Chapter) {
        val position = viewHolder.adapterPosition
        val headViewNumber = headerLayoutCount
        viewHolder.setText(R.id.tv_item_title, bean.name)
        viewHolder.setText(R.id.tv_learning_progress, bean.lv)
        val progressBar = viewHolder.getView<MyProgressBar>(R.id.pb_study_progress)
        // Takes the text before the first %, parses it as a float and truncates it, so "37.8%"
        // gives 37.
        val lv = bean.lv.substring(0,bean.lv.indexOf("%")).toFloat().toInt()
        progressBar.setProgress(lv)
    }
}
