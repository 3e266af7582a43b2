/*
 * Fragment base that, on view creation, gets a view model from the fragment's store, then calls
 * createObserver, initView and onClick in that order. handleState closes the progress dialog only
 * for error states.
 */
package com.zaltetra.zvmodule.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltetra.zvmodule.net.ext.getVmClazz
import com.zaltetra.zvmodule.net.state.ViewState

/**
 * VM相关的BaseFragment
 */
abstract class BaseVMFragment<VM : ViewModel> : BaseFragment() {

    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        // Observers are registered before initView, so they exist before any view setup runs.
        createObserver()
        initView()
        onClick()
        super.onViewCreated(view, savedInstanceState)
    }

    protected abstract fun createObserver()

    private fun createViewModel(): VM {
        val activity = activity
        // Throws when detached; the view model is kept in the fragment's store across new views.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity!!.application))
            .get(getVmClazz(this)) as VM
    }

    protected fun handleState(viewState: ViewState<*>) {
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Success -> {
            }
            is ViewState.Error -> {
                // A Success state leaves the dialog open here, while BaseLazyVMFragment also
                // closes it on success.
                dismissProgress(viewState.error)
            }
            else -> {
            }
        }
    }
}
