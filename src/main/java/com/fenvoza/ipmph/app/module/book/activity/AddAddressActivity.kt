/*
 * Collects a recipient name, phone, region and detail address, either blank or prefilled from
 * intent extras, and submits them through the presenter. The presenter loads the province, city
 * and district tree at start, and showProtocolDistrict stores it. Tapping the region row builds a
 * three-column bottom picker from that tree. Scrolling the picker refills the city and district
 * columns, and confirming it turns the chosen positions into the codes sent on save. A successful
 * save posts a RefreshOrderEvent built from the on-screen text, then closes the screen.
 */
package com.fenvoza.ipmph.app.module.book.activity

import com.lxj.xpopup.XPopup
import com.fenvoza.common.base.BaseMVPActivity
import com.fenvoza.common.ext.click
import com.fenvoza.common.ext.eventPost
import com.fenvoza.common.ext.toast
import com.fenvoza.common.http.BaseBean
import com.fenvoza.ipmph.app.R
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean
import com.fenvoza.ipmph.app.bean.RefreshOrderEvent
import com.fenvoza.ipmph.app.module.book.presenter.AddAddressContract
import com.fenvoza.ipmph.app.module.book.presenter.AddAddressPresenter
import com.fenvoza.ipmph.app.pop.BottomAddressListPop
import com.fenvoza.ipmph.app.utils.Config
import com.fenvoza.ipmph.app.widget.TitleBar
import kotlinx.android.synthetic.main.ac_add_address.*

class AddAddressActivity : BaseMVPActivity<AddAddressContract.IAddAddressPresenter>(), AddAddressContract.IAddAddressView {

    // Kept so getCitys and getDistricts can push new column data into the picker that is open. It
    // stays null until the region row is first tapped after the tree has loaded.
    private var addressListPop: BottomAddressListPop? = null
    //省列表数据源
    var mProvinceList: MutableList<ProtocolDistrictBean.DataBean> = arrayListOf()
    //城市列表数据源
    var mCityDatas: MutableList<ProtocolDistrictBean.DataBean> = arrayListOf()
    //区县列表数据源
    var mDistrictDatas: MutableList<ProtocolDistrictBean.DataBean> = arrayListOf()

    // Region codes come from intent extras or from the picker's enter callback. An empty string
    // means that level was not chosen or does not exist for the chosen parent.
    var provinceCode: String = ""
    var cityCode: String = ""
    var districtCode: String = ""
    // These display values are read from the intent only to prefill the form. Saving reads the
    // widgets instead.
    var addressName: String = ""
    var addressPhone: String = ""
    var addressPro: String = ""
    var addressCity: String = ""
    var addressDistrict: String = ""
    var addressDetail: String = ""

    override fun getLayoutId(): Int {
        return R.layout.ac_add_address
    }

    override fun createPresenter(): AddAddressContract.IAddAddressPresenter {
        return AddAddressPresenter()
    }

    override fun initView() {
        // An addressName extra switches the screen to edit mode. The other eight extras are then
        // unwrapped with !!, so a caller that passes addressName must pass all of them.
        if (intent.getStringExtra("addressName") != null) {
            addressName = intent.getStringExtra("addressName")!!
            addressPhone = intent.getStringExtra("addressPhone")!!
            addressPro = intent.getStringExtra("addressPro")!!
            provinceCode = intent.getStringExtra("addressProCode")!!
            addressCity = intent.getStringExtra("addressCity")!!
            cityCode = intent.getStringExtra("addressCityCode")!!
            addressDistrict = intent.getStringExtra("addressDistrict")!!
            districtCode = intent.getStringExtra("addressDistrictCode")!!
            addressDetail = intent.getStringExtra("addressDetail")!!
            etName.setText(addressName)
            etPhone.setText(addressPhone)
            etDetail.setText(addressDetail)
            // Names are joined with no separator, so "A" + "B" + "C" shows as "ABC".
            tvAddress.setText(addressPro + addressCity + addressDistrict)
        }
        titleBar.setOnTitleClickListener(object : TitleBar.OnTittleListener {
            override fun onLeftClick() {
                finishThisActivity()
            }

            override fun onRightClick() {
            }
        })
        // The token is read once during setup and reused on every save tap.
        var token = Config.getValue(this, "token")
        // mProvinceList stays empty until showProtocolDistrict receives the result.
        presenter.getProtocolDistrict()
        llSave.click {
            // The checks run in order and only the first failing field is reported.
            if (etName.text.toString().isBlank()) {
                "姓名不能为空".toast()
            } else if (etPhone.text.toString().isBlank()) {
                "手机号码不能为空".toast()
            } else if (tvAddress.text.isBlank()) {
                "所在地区不能为空".toast()
            } else if (etDetail.text.toString().isBlank()) {
                "详细地址不能为空".toast()
            } else {
                // Sends the codes held in the fields, not the label. A prefilled address resubmits
                // the codes from the extras unless the picker is confirmed again.
                presenter.AddAddress(
                    token,
                    etName.text.toString(),
                    provinceCode,
                    cityCode,
                    districtCode,
                    etDetail.text.toString(),
                    etPhone.text.toString()
                )
            }
        }
        llAddress.click {
            // While the tree is missing, a tap retries the load instead of opening the picker. The
            // user must tap again once the tree arrives.
            if (mProvinceList.isEmpty()) {
                presenter.getProtocolDistrict()
            } else {
                // The first columns show the first province's cities and that first city's
                // districts, matching the picker's starting positions. This requires the first
                // province to have at least one city.
                mCityDatas = mProvinceList.get(0).city
                mDistrictDatas = mProvinceList.get(0).city.get(0).district
                // Each column lists the value strings in data order, so picker positions index
                // straight back into mProvinceList.
                var options1Items=ArrayList<String>()
                repeat(mProvinceList.size){
                   options1Items.add(mProvinceList.get(it).value)
                }
                var options2Items=ArrayList<String>()
                repeat(mCityDatas.size){
                    options2Items.add(mCityDatas.get(it).value)
                }
                var options3Items=ArrayList<String>()
                repeat(mDistrictDatas.size){
                    options3Items.add(mDistrictDatas.get(it).value)
                }
                // A new popup is built on every open, so the previous scroll positions are not
                // kept.
                addressListPop= BottomAddressListPop(this@AddAddressActivity,options1Items,options2Items,options3Items).apply {
                    listener {
                        itemContent {
                            //获取当前城市列表信息
                            getCitys(it)
                            //获取当前区县列表信息
                            getDistricts(it, 0)
                        }
                        // dataPosition is the province position and disPosition is the city
                        // position within it.
                        itemCityContent { dataPosition, disPosition ->
                            //获取当前区县列表信息
                            getDistricts(dataPosition, disPosition)
                        }
                        // Codes come from the positions the picker reports. When the chosen
                        // province has no cities, cityCode and districtCode are cleared.
                        enter {proPos, cityPos, districtPos ->
                            provinceCode=mProvinceList.get(proPos).key
                            if (mProvinceList.get(proPos).city.isNotEmpty()) {
                                cityCode = mProvinceList.get(proPos).city.get(cityPos).key
                                // A city with no districts clears districtCode, and the
                                // label then shows only province and city.
                                if (mProvinceList.get(proPos).city.get(cityPos).district.isNotEmpty()){
                                    // With proPos 2, cityPos 1 and districtPos 0, this takes the
                                    // first district of the second city of the third province.
                                    districtCode = mProvinceList.get(proPos).city.get(cityPos).district.get(districtPos).key
                                    tvAddress.text = mProvinceList.get(proPos).value + mProvinceList.get(proPos).city.get(cityPos).value + mProvinceList.get(proPos).city.get(cityPos).district.get(districtPos).value
                                }else{
                                    districtCode = ""
                                    tvAddress.text = mProvinceList.get(proPos).value + mProvinceList.get(proPos).city.get(cityPos).value
                                }
                            } else {
                                cityCode = ""
                                districtCode = ""
                                tvAddress.text = "${mProvinceList.get(proPos).value}"
                            }
                        }
                    }
                }
              // The popup's callbacks write back into this activity's fields and tvAddress.
              XPopup.Builder(this@AddAddressActivity).asCustom(addressListPop).show()
            }

        }
    }

    override fun showAddAddress(data: BaseBean<Any>) {
        // The address part joins the label and the detail with no space. Name and phone are joined
        // with four spaces. All values are read from the widgets when the response arrives.
        eventPost(RefreshOrderEvent(tvAddress.text.toString() +etDetail.text, etName.text.toString()+"    "+etPhone.text))
        data.message.toast()
        finish()

    }

    override fun showProtocolDistrict(protocolDistrictBean: ProtocolDistrictBean) {
        // Replaces any earlier tree. The picker is not opened here, so the user must tap the
        // region row again.
        mProvinceList = protocolDistrictBean.data
    }

    /**
     * 获取城市信息
     */
    private fun getCitys(position: Int) {
        // mCityDatas is updated as well, so the field matches the column now shown.
        mCityDatas = mProvinceList.get(position).city
        var options2Items=ArrayList<String>()
        repeat(mCityDatas.size){
            options2Items.add(mCityDatas.get(it).value)
        }
        addressListPop?.refreshCity(options2Items)
    }

    /**
     * 获取县区信息
     */
    private fun getDistricts(position: Int, disPosition: Int) {
        // A province with no cities yields an empty district list.
        mDistrictDatas = mProvinceList.get(position).city.getOrNull(disPosition)?.district ?: arrayListOf()
        // This rebuilds the district column. If no picker exists yet, the refresh call below does
        // nothing.
        var options2Items=ArrayList<String>()
        repeat(mDistrictDatas.size){
            options2Items.add(mDistrictDatas.get(it).value)
        }
        addressListPop?.refreshDistrict(options2Items)
    }

    // Failures only show the message. The screen stays open and the entered text is kept.
    override fun dataFailed(code: String?, msg: String?) {
        msg.toast()
    }

    override fun dataError(msg: String?) {
        msg.toast()
    }

}
