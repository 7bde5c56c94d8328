/*
 * Hosts an RLottieDrawable built from a JSON path and cache name, and plays it only while the view
 * is attached to a window. setAnimation keeps and restarts the current drawable for the same path,
 * releases it for a different path, and otherwise builds a new one sized to the view. Playback
 * starts when loading succeeds. The isRunning flag holds the requested play state, so attach and
 * detach can stop the drawable and later resume it.
 */
package com.dallevex.nimo.commons.views.widget.rlottie

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dallevex.nimo.resources.common.R
import com.dallevex.nimo.utils.ResourceUtils

class RLottieImageView : AppCompatImageView {

    /**
     * Set only when an RLottieDrawable passes through setImageDrawable; setting null or another
     * drawable type leaves it unchanged, so releaseDrawable clears it explicitly.
     */
    private var drawable: RLottieDrawable? = null
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; every start or stop on the
     * drawable is gated on it.
     */
    private var attached = false
    /**
     * Requested play state, kept across detach so a reattach can resume playback.
     */
    private var isRunning = false

    /**
     * Size handed to a newly built drawable: the view's current size, or the dp55 dimension when
     * the view has no size yet.
     */
    private var fallbackWidth = 0
    private var fallbackHeight = 0

    private var autoRepeatEnabled = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }

    // 只在 drawable 发生变化时调用 setImageDrawable
    private fun setDrawableIfChanged(newDrawable: RLottieDrawable): Boolean {
        // Returns false without touching the view when newDrawable equals the tracked drawable;
        // otherwise setImageDrawable also updates drawable and isRunning.
        val current = drawable
        if (current != null && current == newDrawable) {
            return false
        }
        setImageDrawable(newDrawable)
        return true
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
    }

    override fun setImageDrawable(d: Drawable?) {
        if (d is RLottieDrawable) {
            drawable = d
            // Copied from the drawable so onAttachedToWindow follows the drawable's own state.
            isRunning = d.isRunning()
        }
        super.setImageDrawable(d)
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
    }

    fun setAnimation(jsonPath: String, cacheName: String?) {
        // 1. 如果已有的 drawable 指向不同的 json，释放并清空
        val current = drawable
        // Same path restarts and keeps the drawable; a different path releases it so a new one is
        // built below; no drawable goes straight to creation.
        if (current != null) {
            if (current.getJsonPath() != jsonPath) {
                releaseDrawable()
            } else {
                // 已经是同一个 json，直接重启动画
                current.restart()
            }
        }

        // 2. 如果当前还没有 RLottieDrawable，就新建一个
        if (drawable == null) {
            fallbackWidth = width
            fallbackHeight = height
            // Before layout, width and height are 0, so both fall back to the dp55 dimension.
            if (fallbackWidth <= 0 || fallbackHeight <= 0) {
                fallbackWidth = ResourceUtils.getDimensionPixelSize3(R.dimen.dp55)
                fallbackHeight = ResourceUtils.getDimensionPixelSize3(R.dimen.dp55)
            }
            // cacheName must be non-null whenever a new drawable is built here, or this throws.
            val newDrawable = RLottieDrawable.options(jsonPath, cacheName!!)
                .setSize(fallbackWidth, fallbackHeight)
                .setLoaderListener(object : RLottieDrawable.OnLottieLoaderListener {
                    override fun onLoadSuccess(drawable: RLottieDrawable) {
                        // startAnimation marks the view running and starts only if it is attached.
                        startAnimation()
                    }

                    override fun onLoadError(drawable: RLottieDrawable, t: Throwable) {}
                })
                .build()

            setDrawableIfChanged(newDrawable)
        }

        // Runs on every path, including a restart; drawable is non-null here because
        // setImageDrawable stored the new one.
        this.drawable!!.updateAnimation(jsonPath, cacheName)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true

        drawable?.apply {
            // The callback is set again on each attach so the drawable's invalidations reach this
            // view.
            setCallback(this@RLottieImageView)
            if (this@RLottieImageView.isRunning) {
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // isRunning is left unchanged so the next attach restarts playback.
        drawable?.stop()
    }

    fun isPlaying(): Boolean {
        // Reports the drawable's actual state, which differs from isRunning while the view is
        // detached.
        return drawable?.isRunning == true
    }

    fun setAutoRepeat(autoRepeat: Boolean) {
        autoRepeatEnabled = autoRepeat
    }

    fun startAnimation() {
        isRunning = true
        drawable?.apply {
            // When the view is detached, only the flag changes, and onAttachedToWindow starts the
            // drawable later.
            if (attached) {
                start()
            }
        }
    }

    fun stopAnimation() {
        isRunning = false
        drawable?.apply {
            if (attached) {
                stop()
            }
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
    }

    fun releaseDrawable() {
        isRunning = false
        drawable?.let {
            // Listeners are cleared first so a pending load cannot call startAnimation on this
            // view after release.
            it.setLoaderListener(null)
            it.setFrameChangedListener(null)
            setImageDrawable(null)
            it.release()
            drawable = null
        }
    }
}
