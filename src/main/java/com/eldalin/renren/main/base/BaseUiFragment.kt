/*
 * Adds a typed view-model accessor over the base fragment's untyped getViewModel and splits set-up
 * into overridable hooks. initView runs three steps in order, each a no-op by default.
 * onViewCreated runs the observer and ready hooks after the base has handled the view.
 */
package com.eldalin.renren.main.base

import android.os.Bundle
import android.view.View
import com.mireria.ln.kilat.pro.mo.base.BaseFragment
import com.mireria.ln.kilat.pro.mo.base.BaseViewModel

/**
 * A page with its typed view model and the set-up hooks its subclasses override. Order on view
 * creation: initView (by default initViews, onInitView, initData), onViewReady(), then
 * initViewObservable and onViewReady(savedInstanceState).
 */
abstract class BaseUiFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM
        /**
         * The JVM name keeps this getter from clashing with the inherited getViewModel(). The cast
         * is unchecked, so a mismatched view model fails only where a VM member is used.
         */
        @JvmName("getTypedViewModel") get() = getViewModel() as VM

    val mViewModel: VM get() = viewModel

    val vm: VM get() = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        initViews(savedInstanceState)
        onInitView(savedInstanceState)
        initData(savedInstanceState)
    }

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun onInitView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initViewObservable() {}

    open fun onViewReady(savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObservable()
        onViewReady(savedInstanceState)
    }
}
