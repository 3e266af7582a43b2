package com.zaltetra.zvmodule.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltetra.zvmodule.net.ext.getVmClazz

/**
 * VM相关的BaseActivity
 */
abstract class BaseVMActivity<VM : ViewModel> : BaseActivity() {

    lateinit var mViewModel : VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model and observers are set up before super.onCreate, because that runs
        // initView and onClick, which may use mViewModel.
        mViewModel = createViewModel()
        createObserver()
        super.onCreate(savedInstanceState)
    }

    protected abstract fun createObserver()

    private fun createViewModel(): VM {
        // The view model is taken from the activity's store, so a recreated activity gets the same instance.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(getVmClazz(this)) as VM
    }

}
