/*
 * Fragment base that inflates the subclass layout once and hands back the same root view on every
 * later onCreateView. It also holds an optional progress dialog that dismissProgress closes.
 */
package com.zaltetra.zvmodule.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaltetra.zvmodule.net.exception.NetException

/**
 * BaseFragment父类
 */
abstract class BaseFragment : Fragment() {
    private var mDialog: Dialog? = null
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun onClick()
    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A fragment returning from the back stack reuses its cached view instead of inflating
        // again; attachToRoot is false because the fragment manager attaches the view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView
    }

    internal fun dismissProgress(error: NetException?) {
        if (mDialog != null) {
            // Clearing the reference makes a second call do nothing.
            mDialog!!.dismiss()
            mDialog = null
        }
    }

}
