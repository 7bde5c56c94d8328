/*
 * Runs a callback only once the view has a window token: right away if it already has one,
 * otherwise on the next attach, after which the one-shot listener removes itself. A null view, or
 * one that never attaches, never runs the callback.
 */
package com.dallevex.nimo.common.utils

import android.view.View

object BadTokenHandler {

    fun runWhenWindowTokenReady(view: View?, callback: () -> Unit) {
        if(view == null){
            return
        }
        if (view.windowToken != null) {
            callback()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    callback()
                    v.removeOnAttachStateChangeListener(this)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}
