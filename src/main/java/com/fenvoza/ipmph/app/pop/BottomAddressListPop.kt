/*
 * Shows a bottom popup with three wheel pickers for province, city and district, each filled from
 * a string list. Callers register callbacks through listener(). Province and city wheel changes
 * report the current indices, so the caller can load the next level's names and push them back
 * through refreshCity and refreshDistrict. Confirm passes all three indices to the enter callback
 * and then dismisses, while cancel only dismisses.
 */
package com.fenvoza.ipmph.app.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.common.ext.click
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.widget.wheel.OnWheelChangedListener
import com.fenvoza.ipmph.app.widget.wheel.WheelView
import com.fenvoza.ipmph.app.widget.wheel.adapters.ArrayWheelAdapter
import kotlinx.android.synthetic.main.pop_address_choose_list.view.*

class BottomAddressListPop(
    context: Context,
    province: List<String>,
    city: List<String>,
    district: List<String>
): BottomPopupView(context) {
    // Nullable, unlike the other lists: when it is null, the change listeners and the confirm
    // handler below are never attached.
    private var mProvinces: List<String>? = province
    private var mCitys: List<String> = city
    private var mdistrict: List<String> = district
    // Only listener() sets this; each callback checks isInitialized, so wheel events or confirm
    // taps before listener() is called are ignored.
    private lateinit var mListener: ListenerBuilder

    override fun onCreate() {
        super.onCreate()
        id_province.setLineColorStr("#C7C7C7")
        id_province.setVisibleItems(6)
        id_province.setViewAdapter(ArrayWheelAdapter(context, mProvinces))
        // The province and city change listeners and the confirm click are wired only inside this
        // non-null block.
        mProvinces?.apply {
            id_province.setCurrentItem(0)
            id_province.addChangingListener(object: OnWheelChangedListener {
                override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                    if (this@BottomAddressListPop::mListener.isInitialized) {
                        mListener.mProvinceAction?.invoke(id_province.currentItem)
                    }
                }

            })
            id_city.addChangingListener(object: OnWheelChangedListener {
                override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                    if (this@BottomAddressListPop::mListener.isInitialized) {
                        // Sends the province index along with the city index so the caller can
                        // look up the city list for the chosen province.
                        mListener.mCityAction?.invoke(id_province.currentItem,id_city.currentItem)
                    }
                }

            })
            tv_confirm.click {
                if (this@BottomAddressListPop::mListener.isInitialized) {
                    mListener.mEnterAction?.invoke(id_province.currentItem,id_city.currentItem,id_district.currentItem)
                }
                // Dismisses even when no listener or enter action was registered.
                dismiss()
            }

        }


        tv_cancel.click {
            dismiss()
        }

        // The city and district wheels get the same line colour and six visible rows as the
        // province wheel, starting at the first entry.
        val wv_two =findViewById<WheelView?>(R.id.id_city)
        wv_two?.apply {
            setLineColorStr("#C7C7C7")
            setVisibleItems(6)
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, mCitys))
            setCurrentItem(0)
        }
        val wv_three =findViewById<WheelView?>(R.id.id_district)
        wv_three?.apply {
            setLineColorStr("#C7C7C7")
            setVisibleItems(6)
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, mdistrict))
            setCurrentItem(0)

        }
    }
    /**
     * 刷新地级市
     */
    fun refreshCity(citys:List<String>){
        // Swaps in a new adapter and resets the selection to row 0; mCitys keeps the list given at
        // construction.
        val wv_two =findViewById<WheelView?>(R.id.id_city)
        wv_two?.apply {
            setLineColorStr("#C7C7C7")
            setVisibleItems(6)
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, citys))
            setCurrentItem(0)
        }
    }
    /**
     * 刷新区/县
     */
    fun refreshDistrict(district:List<String>){
        val wv_three =findViewById<WheelView?>(R.id.id_district)
        wv_three?.apply {
            setLineColorStr("#C7C7C7")
            setVisibleItems(6)
            setViewAdapter(ArrayWheelAdapter(this@BottomAddressListPop.context, district))
            setCurrentItem(0)

        }
    }
    // Each call builds a fresh builder and replaces the previous one; actions left unset stay null
    // and are skipped by the safe invoke calls.
    fun listener(listenerBuilder: ListenerBuilder.()-> Unit) {
        mListener = ListenerBuilder().also(listenerBuilder)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_address_choose_list
    }

    inner class ListenerBuilder {
        internal var mProvinceAction: ((Int) ->Unit) ?= null
        internal var mCityAction: ((Int,Int) ->Unit) ?= null
        internal var mEnterAction: ((Int,Int,Int) ->Unit) ?= null

        fun itemContent(action: (position:Int)->Unit) {
            mProvinceAction = action
        }
        fun itemCityContent(action: (providencePosition:Int,position:Int)->Unit) {
            mCityAction = action
        }
        fun enter(action: (providencePosition:Int,citysPosition:Int,districtPosition:Int)->Unit) {
            mEnterAction = action
        }
    }


}
