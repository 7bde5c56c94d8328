/*
 * A base fragment with no presenter, no event bus and empty network hooks. It runs initView and
 * then initData once the host activity has been created.
 */
package com.dallevex.nimo.commons.base

import android.os.Bundle
import android.view.View

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter

abstract class BaseFragmentKt : BaseFragment<Any,AbsBasePresenter<Any>>(){
    override fun createPresenter(): AbsBasePresenter<Any>? {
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
        super.onActivityCreated(savedInstanceState)
        // Both run after super.onActivityCreated. initView runs before initData, so data loading
        // can rely on views set up there.
        initView()
        initData()
    }
    open fun initView() {}

    open fun initData() {}

}
