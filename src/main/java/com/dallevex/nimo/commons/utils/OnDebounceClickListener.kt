/*
 * Passes a click on to onDebounceClick only when more than debounceInterval ms have passed since
 * the last click that was let through.
 */
package com.dallevex.nimo.commons.utils

import android.view.View

/**
 * 防止快速重复点击
 */
abstract class OnDebounceClickListener(val debounceInterval: Long) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Dropped clicks do not reset the timer; with an interval of 500, clicks at 1000, 1300 and
        // 1600 ms run only at 1000 and 1600.
        if (currentTime - lastClickTime > debounceInterval) {
            lastClickTime = currentTime
            onDebounceClick(v)
        }
    }

    abstract fun onDebounceClick(v: View?)
}
