/*
 * Fragment base that holds back initView and onClick until the view exists and the fragment is
 * visible, and then runs them once. onViewCreated builds the view model, registers observers and
 * tries the load; visibility callbacks update the flag and try again. handleState closes the
 * progress dialog on success or error.
 */
package com.zaltetra.zvmodule.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltetra.zvmodule.net.ext.getVmClazz
import com.zaltetra.zvmodule.net.state.ViewState

/**
 * BaseLazyVMFragment父类
 */
abstract class BaseLazyVMFragment<VM : ViewModel> : BaseFragment() {
    private var isVisibleToUser = false
    private var hasLoaded = false//避免重复加载
    private var isCreated = false//懒加载
    lateinit var mViewModel: VM
    protected abstract fun createObserver()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCreated = true
        // Assigned before createObserver so observers can use the view model.
        mViewModel = createViewModel()
        createObserver()
        lazyLoad(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }
    private fun lazyLoad(savedInstanceState: Bundle?) {
        // Example: setUserVisibleHint(true) before the view exists leaves isCreated false, so
        // nothing runs until onViewCreated. A later hide and show finds hasLoaded true and skips.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            initView()
            onClick()
            hasLoaded = true
        }
    }
    private fun createViewModel(): VM {
        val activity = activity
        // create() returns a new instance on each call and keeps none in a store, so a recreated
        // fragment gets a fresh view model; activity!! throws when detached.
        return ViewModelProvider.AndroidViewModelFactory(activity!!.application)
            .create(getVmClazz(this)) as VM
    }

    protected fun handleState(viewState: ViewState<*>) {
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Success -> {
                dismissProgress(null)
            }
            is ViewState.Error -> {
                dismissProgress(viewState.error)
            }
            else -> {
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoad(null)
    }
    override fun onHiddenChanged(hidden: Boolean) {
        // hidden false means shown, so a fragment revealed by show() counts as visible.
        this.isVisibleToUser = !hidden
        super.onHiddenChanged(hidden)
        lazyLoad(null)
    }
}
