/*
 * Holds process-wide RLottie state: it loads the native library through ReLinker and keeps the
 * application context and the display refresh rate. initialize sets the volatile flag only from
 * the load listener's success callback. A failed load leaves the flag false, but the context and
 * refresh rate are still stored.
 */
package com.dallevex.nimo.commons.views.widget.rlottie

import android.content.Context
import android.view.WindowManager
import com.getkeepsafe.relinker.ReLinker

object RLottie {

    private const val LIBRARY_NAME = "jlottie"

    /**
     * Always null, so getDefaultOptions returns null and copyFrom in RLottieOptions changes
     * nothing.
     */
    private val defaultOptions: RLottieOptions? = null

    private var appContext: Context? =  null

    @Volatile
    private var isInitialized = false

    /**
     * Stays at 60 until initialize reads the default display's rate.
     */
    private var refreshRate = 60.0f

    var context: Context?
        get() = appContext
        set(context) { appContext = context }

    @JvmStatic
    fun getRefreshRate(): Float {
        return refreshRate
    }

    @JvmStatic
    fun setRefreshRate(refreshRate: Float) {
        this.refreshRate = refreshRate
    }

    @JvmStatic
    fun getDefaultOptions(): RLottieOptions? = defaultOptions

    fun isInitialized() = isInitialized

    fun setInitialized(initialized: Boolean) {
        isInitialized = initialized
    }

    @JvmStatic
    fun initialize(context: Context) {
        try {
            ReLinker.loadLibrary(context, LIBRARY_NAME, object : ReLinker.LoadListener {
                override fun success() {
                    setInitialized(true)
                }

                override fun failure(e: Throwable?) {
                    // No op
                }
            })
        } catch (_: Exception) {
            // No op
        }

        // Keeps the application context rather than the passed one, so the singleton does not hold
        // an Activity.
        appContext = context.applicationContext
        updateRefreshRate(context)
    }

    private fun updateRefreshRate(context: Context) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // With no default display, the previous rate (60 at first) is kept.
        if (display != null) {
            refreshRate = display.refreshRate
        }
    }

    @JvmStatic
    fun releaseResources() {
    }

    @JvmStatic
    fun resetState() {
    }
}
