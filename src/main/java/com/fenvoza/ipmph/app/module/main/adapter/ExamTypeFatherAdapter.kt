/*
 * Shows each exam-type group as a titled row and inflates its children into a FlexboxLayout as tag
 * views. The tag whose alias matches the user's saved exam type is highlighted. The key is read
 * once, when the adapter is built. childExamTypeView is shared by all rows, so a tap in any group
 * first clears the previously highlighted tag, then highlights the tapped one and notifies
 * fExamTypeClick.
 */
package com.fenvoza.ipmph.app.module.main.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.textColor
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.base.IpmphApp
import com.fenvoza.ipmph.app.bean.NewExamTypeBean

class ExamTypeFatherAdapter(data: List<NewExamTypeBean>) :
    BaseQuickAdapter<NewExamTypeBean, BaseViewHolder>(R.layout.item_examtype_father, data) {


    var examTypeKey: String? = null


    init {
        // The saved exam type is taken only here, so a later change is seen only if examTypeKey is
        // reassigned.
        val userInfo = IpmphApp.getInstance().user_2
        examTypeKey = userInfo.examType
    }


    override fun convert(helper: BaseViewHolder, bean: NewExamTypeBean) {

        val index = helper.layoutPosition
        helper.setText(R.id.fExamType, bean.typeName)
        // Recycled rows still hold the tags from their last binding, so they are removed before
        // new ones are added.
        helper.getView<FlexboxLayout>(R.id.flexboxlayout).removeAllViews()

        for (i in bean.child.indices) {
            val inflate = View.inflate(mContext, R.layout.item_child_examtype, null)
            inflate.findViewById<TextView>(R.id.childExamType)!!.text = bean.child[i].name
            //与当前考试类型一致的子项设为选中状态

            if (bean.child[i].alias == examTypeKey) {
                inflate.findViewById<TextView>(R.id.childExamType)!!.textColor(R.color.white)
                // Remembers the preselected tag so that the first tap can reset it.
                childExamTypeView = inflate.findViewById<TextView>(R.id.childExamType)!!
                inflate.findViewById<TextView>(R.id.childExamType)!!.setBackgroundResource(R.drawable.shape_examtype_sel_bg)
            } else {
                inflate.findViewById<TextView>(R.id.childExamType)!!.setBackgroundResource(R.drawable.shape_examtype_bg)
            }

            inflate.click {
                //子项切换切换至未选状态
                if (::childExamTypeView.isInitialized) {
                    childExamTypeView.setBackgroundResource(R.drawable.shape_examtype_bg)
                    childExamTypeView.findViewById<TextView>(R.id.childExamType)!!.textColor(R.color.c_345)
                }
                //新的子项切换至选中状态
                inflate.findViewById<TextView>(R.id.childExamType)!!.textColor(R.color.white)
                inflate.findViewById<TextView>(R.id.childExamType)!!.setBackgroundResource(R.drawable.shape_examtype_sel_bg)
                childExamTypeView = inflate.findViewById<TextView>(R.id.childExamType)!!
                // Passes the whole child list and the tapped index, for example 2 for the third
                // tag, so the receiver can look up the chosen child.
                fExamTypeClick?.invoke(bean.child, i)
            }
            helper.getView<FlexboxLayout>(R.id.flexboxlayout).addView(inflate)
        }
    }

    var fExamTypeClick: ((List<NewExamTypeBean.ChildBean>, Int) -> Unit)? = null

    /**
     * Holds the single highlighted tag across all groups, not one per row.
     */
    lateinit var childExamTypeView: View
}
