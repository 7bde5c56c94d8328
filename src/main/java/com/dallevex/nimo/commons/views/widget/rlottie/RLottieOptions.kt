/*
 * Holds mutable, chainable settings for building an RLottieDrawable: cache name, size, caching and
 * auto-start flags, repeat, frame rate and three listener slots. The constructor sets defaults and
 * then copies RLottie's default options over them; while those are null, the copy changes nothing.
 * The base build always throws, so a drawable can come only from a subclass that overrides it.
 */
package com.dallevex.nimo.commons.views.widget.rlottie

import android.text.TextUtils
import com.dallevex.nimo.commons.views.widget.rlottie.RLottieDrawable.OnFrameChangedListener
import com.dallevex.nimo.commons.views.widget.rlottie.RLottieDrawable.OnFrameRenderListener
import com.dallevex.nimo.commons.views.widget.rlottie.RLottieDrawable.OnLottieLoaderListener

/**
 * RLottieOptions
 *
 * Builder for the RLottie.
 */
open class RLottieOptions {

    /**
     * Null by default; setCacheName never stores a null or empty value.
     */
    @JvmField
    var cacheName: String?

    @JvmField
    var width: Int

    @JvmField
    var height: Int

    @JvmField
    var cacheEnabled: Boolean

    @JvmField
    var autoStart: Boolean

    @JvmField
    var frameChangedListener: OnFrameChangedListener?

    @JvmField
    var frameRenderListener: OnFrameRenderListener?

    @JvmField
    var loaderListener: OnLottieLoaderListener?

    private var repeatEnabled: Boolean = false
    /**
     * Stays -1 until setFrameRate or copyFrom replaces it.
     */
    private var frameRate: Float = -1f

    /**
     * Create an RLottieOptions for later to build the [RLottieDrawable].
     */
    constructor() {
        cacheName = null
        // UNSET (-100) marks a size that was never given; setSize overwrites both values.
        width = UNSET
        height = UNSET
        cacheEnabled = false
        autoStart = true
        frameChangedListener = null
        frameRenderListener = null
        loaderListener = null
        // Runs last so non-null defaults override every value assigned above.
        copyFrom(RLottie.getDefaultOptions())
    }

    fun setRepeatEnabled(repeatEnabled: Boolean) {
        this.repeatEnabled = repeatEnabled
    }

    fun isRepeatEnabled(): Boolean = repeatEnabled

    fun setFrameRate(frameRate: Float) {
        this.frameRate = frameRate
    }

    fun getFrameRate(): Float = frameRate

    /**
     * Set the animation name.
     *
     * @param cacheName animation name.
     * This parameter is REQUIRED.
     */
    fun setCacheName(cacheName: String?): RLottieOptions {
        // A null or empty name throws NullPointerException. Any other string is stored and the
        // same builder is returned.
        if (TextUtils.isEmpty(cacheName)) {
            if (TextUtils.isEmpty(cacheName)) {
                throw NullPointerException("lottie name (cacheName) can not be null!")
            }
        } else {
            this.cacheName = cacheName
        }
        return this
    }

    /**
     * Set the animation preferable size.
     *
     * @param width  animation width
     * @param height animation height
     */
    fun setSize(width: Int, height: Int): RLottieOptions {
        // No validation: zero, negative or UNSET values pass straight through.
        this.width = width
        this.height = height
        return this
    }

    /**
     * Set OnLottieLoaderListener listener to [RLottieDrawable].
     *
     * @param loaderListener [RLottieDrawable.OnLottieLoaderListener]
     */
    fun setLoaderListener(loaderListener: OnLottieLoaderListener?): RLottieOptions {
        this.loaderListener = loaderListener
        return this
    }

    /**
     * Set [RLottieDrawable.OnFrameChangedListener] listener to [RLottieDrawable].
     *
     * @param frameChangedListener Current frame changed event callback.
     */
    fun setFrameChangedListener(frameChangedListener: OnFrameChangedListener?): RLottieOptions {
        this.frameChangedListener = frameChangedListener
        return this
    }

    /**
     * Copies the options
     *
     * @param options options to copy
     */
    fun copyFrom(options: RLottieOptions?): RLottieOptions {
        // A null source or a copy from itself returns at once, unchanged.
        if (options == null || options === this) {
            return this
        }
        cacheName = options.cacheName
        width = options.width
        height = options.height
        cacheEnabled = options.cacheEnabled
        autoStart = options.autoStart
        // Listener references are shared, so both options point to the same listener objects.
        frameChangedListener = options.frameChangedListener
        frameRenderListener = options.frameRenderListener
        loaderListener = options.loaderListener
        // Private fields are copied too, because access within the same class allows it.
        repeatEnabled = options.repeatEnabled
        frameRate = options.frameRate
        return this
    }

    @Throws(RuntimeException::class)
    open fun build(): RLottieDrawable {
        throw RuntimeException("Can't build an RLottieDrawable from RLottieOptions!")
    }

    companion object {
        /**
         * field's default value
         */
        const val UNSET = -100
    }
}
