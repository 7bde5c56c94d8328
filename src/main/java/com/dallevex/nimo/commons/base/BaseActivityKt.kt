/*
 * Gives activities a BaseActivity subclass in which every hook shown is filled with a no-op or a
 * fixed default, so a subclass overrides only what it needs. Network monitoring, the event bus,
 * stats, the fragment stack, night shift and transitions all report off. No presenter is created.
 */
package com.dallevex.nimo.commons.base

import android.os.Bundle
import android.view.View

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter

abstract class BaseActivityKt: BaseActivity<Any,AbsBasePresenter<Any>>() {

    protected override fun onNetConnected() {}

    protected override fun onNetStateChanged(netState: Int) {}

    protected override fun getPageTag(): String {
        // The class name is joined with the instance's toString, so two live instances of the same
        // activity get different tags.
        return  componentName.className+this
    }
    protected override fun getPageType(): Int {
       return  -1
    }

    protected override fun onEventCenter(event: EventCenter<*>) {}

    protected override fun isNetMonitored(): Boolean {
        return false
    }

    protected override fun shouldKeepNetReceiver(): Boolean {
        return false
    }

    public override fun shouldHandleIntentFirst(): Boolean {
        // Of the Boolean hooks here, this is the only one that returns true.
        return true;
    }

    protected override fun initWithExtras(savedInstanceState: Bundle?) {}

    protected override fun initView() {}

    protected override fun getTransitionMode(): Int {
        return 1;
    }

    protected override fun hasTransition(): Boolean {
        return false
    }

    public override fun isNightShiftEnabled(): Boolean {
        return false
    }

    protected override fun getLoadingTargetView(): View? {
        return null
    }

    protected override fun isStatEnabled(): Boolean {
        return false
    }

    protected override fun isEventBusEnabled(): Boolean {
        return false
    }

    protected override fun usesFragmentStack(): Boolean {
        return false
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        // Returns null, so no presenter exists unless a subclass overrides this.
        return null
    }

}
