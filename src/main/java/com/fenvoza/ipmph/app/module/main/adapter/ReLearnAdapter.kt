/*
 * Lists re-learn class orders as cards showing a logo, the class name, the order time and a status
 * button. The button's colour and label are chosen from statusCode. The adapter builds its own
 * LayoutInflater from the given context. Each ItemHolder looks up its views once and forwards taps
 * on the status button to onItemClickListener1, which callers set through setOnItemClickListener.
 */
package com.fenvoza.ipmph.app.module.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.fenvoza.common.ext.dp2px
import com.fenvoza.common.ext.margin
import com.fenvoza.common.interfaces.OnItemClickListener
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.ReLearnBean

class ReLearnAdapter(private val mList: List<ReLearnBean.ClasslistBean>, private val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(mContext);


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(layoutInflater.inflate(R.layout.item_reclass_list, parent, false))
    }

    /**
     * The holder is its own click listener, so each row handles only its own status button.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var reClassIv: ImageView
        var reClassTitle: TextView
        var reLearnDate: TextView
        var applyLearn: TextView
        var cvParent: CardView

        init {
            reClassIv = itemView.findViewById(R.id.reClassIv)!!
            reClassTitle = itemView.findViewById(R.id.reClassTitle)!!
            reLearnDate = itemView.findViewById(R.id.reLearnDate)!!
            applyLearn = itemView.findViewById(R.id.applyLearn)!!
            cvParent = itemView.findViewById(R.id.cvParent)!!

            ButterKnife.bind(this, itemView)
            applyLearn.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (onItemClickListener1 != null) {
                // The position passed on is adapterPosition less one, for example 2 for the card
                // at position 3.
                onItemClickListener1!!.onItemClickListener(adapterPosition - 1)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        // Only the first card is given an extra top margin of 20 dp, converted to pixels.
        if (position == 0) itemHolder.cvParent.margin(topMargin = 20.dp2px())
        itemHolder.reClassTitle.text = mList[position].className.toString() + ""
        itemHolder.reLearnDate.text = "下单时间：" + mList[position].orderTime
        // Glide loads the logo asynchronously into the row's image view.
        Glide.with(mContext).load(mList[position].logo).into(itemHolder.reClassIv)

        // Putting the literal first means a null statusCode needs no check. "1" shows "passed" on
        // green, "2" shows "not passed" on orange-red and "0" shows "under review" on orange. Any
        // other value, null included, offers "apply to re-learn" on blue.
        if ("1" == mList[position].statusCode) {
            itemHolder.applyLearn.setBackgroundResource(R.drawable.shape_bg_green)
            itemHolder.applyLearn.text = "已通过"
        } else if ("2" == mList[position].statusCode) {
            itemHolder.applyLearn.setBackgroundResource(R.drawable.shape_bg_orangered)
            itemHolder.applyLearn.text = "未通过"
        } else if ("0" == mList[position].statusCode) {
            itemHolder.applyLearn.text = "审核中"
            itemHolder.applyLearn.setBackgroundResource(R.drawable.shape_bg_orange)
        } else {
            itemHolder.applyLearn.text = "申请重学"
            itemHolder.applyLearn.setBackgroundResource(R.drawable.shape_bg_blue)
        }
    }

    /**
     * While this is null, taps on the status button do nothing.
     */
    var onItemClickListener1: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        onItemClickListener1 = onItemClickListener
    }

    override fun getItemCount(): Int {
        // There is one card per list entry and no extra header row.
        return mList.size
    }
}
