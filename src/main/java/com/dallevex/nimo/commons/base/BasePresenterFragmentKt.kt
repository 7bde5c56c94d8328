/*
 * Has the same defaults as BaseFragmentKt, but keeps the view type T and presenter type U generic.
 * A subclass can override createPresenter to return its own typed presenter; the default returns
 * null.
 */
package com.dallevex.nimo.commons.base

import android.os.Bundle
import android.view.View

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter

abstract class BasePresenterFragmentKt<T,U : AbsBasePresenter<T>> : BaseFragment<T,U>() {
    override fun createPresenter(): U? {
        return null
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onNetConnected() {}

    override fun onNetStateChanged(netState: Int) {}

    override fun onEventCenter(event: EventCenter<*>?) {}


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // super runs first, then initView, then initData, on each onActivityCreated call.
        super.onActivityCreated(savedInstanceState)
        initView()
        initData()
    }
    open fun initView() {}

    open fun initData() {}

}
