/*
 * Base ViewModel that gives each subclass the shared RequestApi and a device description string
 * built once at construction.
 */
package com.fenvoza.common.mvvmbase

import com.zaltetra.zvmodule.base.BaseApp
import com.zaltetra.zvmodule.net.base.BaseViewModel
import com.fenvoza.common.utils.DeviceUtils
import com.fenvoza.ipmph.app.api.RequestApi

open class ZViewModel : BaseViewModel() {
    val deviceInfo: String = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    val api: RequestApi = RetrofitClient.instance.service
}
