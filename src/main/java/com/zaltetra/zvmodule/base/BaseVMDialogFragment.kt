/*
 * DialogFragment base that, once its view exists, creates a view model, lets the subclass register
 * observers, then calls initView and onClick in that order.
 */
package com.zaltetra.zvmodule.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltetra.zvmodule.net.ext.getVmClazz
import com.zaltetra.zvmodule.net.state.ViewState

/**
 * VM相关的BaseDialogFragment
 */
abstract class BaseVMDialogFragment<VM : ViewModel> : DialogFragment() {
    protected abstract fun initView()
    protected abstract fun createObserver()
    protected abstract fun onClick()
    lateinit var mViewModel: VM
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        createObserver()
        initView()
        onClick()
        // super runs after all subclass hooks, so they finish before the base onViewCreated.
        super.onViewCreated(view, savedInstanceState)
    }
    private fun createViewModel(): VM {
        val activity = activity
        // Built through the factory directly, not a ViewModelProvider store, so each onViewCreated
        // and each recreated dialog gets a new instance.
        return ViewModelProvider.AndroidViewModelFactory(activity!!.application)
            .create(getVmClazz(this)) as VM
    }

    protected fun handleState(viewState: ViewState<*>) {
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Success -> {
            }
            is ViewState.Error -> {
            }
            else -> {
            }
        }
    }
}
