package com.dallevex.nimo.commons.views.widget.shadowlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dallevex.nimo.commons.views.R

/**
 * 阴影 FrameLayout
 */
open class ShadowFrameLayout : FrameLayout {
    //阴影颜色
    var mShadowColor: Int = 0

    //阴影模糊度
    var mShadowEffectBlur: Float = 0.toFloat()

    //所有圆角大小
    var mCornerRadius: Float = 0.toFloat()
    var mTopLeftRadius: Float = 0.toFloat()
    var mTopRightRadius: Float = 0.toFloat()
    var mBottomLeftRadius: Float = 0.toFloat()
    var mBottomRightRadius: Float = 0.toFloat()

    //阴影X轴方向的偏移量
    var mDx: Float = 0.toFloat()
    //阴影Y轴方向的偏移量
    var mDy: Float = 0.toFloat()
    //背景颜色
    var mBackgroundColor: Int = 0

    var mHideLeftShadow: Boolean = false
    var mHideRightShadow: Boolean = false
    var mHideTopShadow: Boolean = false
    var mHideBottomShadow: Boolean = false

    private var mNeedsRebuild: Boolean = false

    private var mWidth: Int = 0
    private var mHeight: Int = 0

    private lateinit var mShadowBuilder: ShadowWrapper.Builder

    private var mInvalidateOnSizeChanged: Boolean = true

    constructor(context: Context) : super(context) {
        applyShadow(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyShadow(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyShadow(context, attrs)
    }

    /**
     * 读取
     * @param context Context
     * @param attrs AttributeSet?
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, 0, 0) ?: return
        try {
            mCornerRadius = attributes.getDimension(R.styleable.ShadowLayout_shadow_radius, 0f)

            mShadowEffectBlur = attributes.getDimension(R.styleable.ShadowLayout_shadow_effect_blur, 0f)
            mDx = attributes.getDimension(R.styleable.ShadowLayout_shadow_offsetX, 0f)
            mDy = attributes.getDimension(R.styleable.ShadowLayout_shadow_offsetY, 0f)
            mShadowColor = attributes.getColor(R.styleable.ShadowLayout_shadow_color, Color.parseColor("#29000000"))
            mBackgroundColor = attributes.getColor(R.styleable.ShadowLayout_shadow_background_color, Int.MIN_VALUE)

            mHideBottomShadow = attributes.getBoolean(R.styleable.ShadowLayout_hide_bottom_shadow, false)
            mHideTopShadow = attributes.getBoolean(R.styleable.ShadowLayout_hide_top_shadow, false)
            mHideLeftShadow = attributes.getBoolean(R.styleable.ShadowLayout_hide_left_shadow, false)
            mHideRightShadow = attributes.getBoolean(R.styleable.ShadowLayout_hide_right_shadow, false)

            mTopLeftRadius = attributes.getDimension(R.styleable.ShadowLayout_radius_top_left, 0f)
            mTopRightRadius = attributes.getDimension(R.styleable.ShadowLayout_radius_top_right, 0f)
            mBottomLeftRadius = attributes.getDimension(R.styleable.ShadowLayout_radius_bottom_left, 0f)
            mBottomRightRadius = attributes.getDimension(R.styleable.ShadowLayout_radius_bottom_right, 0f)
        } finally {
            // Recycling in finally returns the TypedArray even if a getter throws.
            attributes.recycle()
        }
    }

    /**
     * 应用阴影
     * @param context Context
     * @param attrs AttributeSet?
     */
    fun applyShadow(context: Context, attrs: AttributeSet?) {
        // Attributes must be read before the builder is made, because the builder copies the
        // current field values. Changing these fields later does not change the drawn shadow; use
        // getShadowBuilder() instead.
        readAttributes(context, attrs)

        // applyPadding adds the shadow extent on top of the current padding, so each call to
        // applyShadow grows the padding again.
        mShadowBuilder = ShadowWrapper.Builder(this)
                .setShadowColor(mShadowColor)
                .setShadowOffset(mShadowEffectBlur, mDx, mDy)
                .setBackgroundColor(mBackgroundColor)
                .setCornerRadius(mCornerRadius)
                .setRadii(mTopLeftRadius, mTopRightRadius, mBottomLeftRadius, mBottomRightRadius)
                .setHideLeftShadow(mHideLeftShadow)
                .setHideRightShadow(mHideRightShadow)
                .setHideTopShadow(mHideTopShadow)
                .setHideBottomShadow(mHideBottomShadow)
                .applyPadding()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) {
            return
        }

        // With the default mInvalidateOnSizeChanged, every size change rebuilds; otherwise only a
        // missing background or a refreshShadow request does. applyBackground only registers a
        // listener, so the bitmap is drawn after the next layout pass.
        if (background == null || mInvalidateOnSizeChanged || mNeedsRebuild) {
            mNeedsRebuild = false

            mWidth = w
            mHeight = h

            mShadowBuilder.applyBackground()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This covers refreshShadow when the size did not change, so onSizeChanged is not called.
        // Whichever of the two runs first clears the flag, giving one rebuild per request.
        if (mNeedsRebuild) {
            mNeedsRebuild = false
            mShadowBuilder.applyBackground()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * Measures the specified width size according to the specified measure spec.
     * The shadow size is also applied.
     *
     * @param measureSpec A measure spec to use to measure the width.
     * @return A size in pixels.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        // Like the height, the width is recomputed from the spec on every pass; mWidth is not
        // read here.
        var contentWidth = View.MeasureSpec.getSize(measureSpec)

        // Only a fixed width (EXACTLY, not match_parent) is widened. Blur 8 and dx 4 give 12 per
        // visible side, so 100 becomes 124. The sum is truncated, so 12.7 counts as 12, matching
        // the padding.
        val shadowWidthSum = mShadowEffectBlur + Math.abs(mDx)

        // Add shadow.
        if (specMode == View.MeasureSpec.EXACTLY &&
                layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {

            if (!(mHideRightShadow && mHideLeftShadow)) {
                val sumInt = shadowWidthSum.toInt()
                if (!mHideLeftShadow) contentWidth += sumInt
                if (!mHideRightShadow) contentWidth += sumInt
                mWidth = contentWidth
            }
        }

        // Every mode becomes EXACTLY, so an AT_MOST spec is measured at its full limit.
        return View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY)
    }

    /**
     * Measures the specified height size according to the specified measure spec.
     * The shadow size is also applied.
     *
     * @param measureSpec A measure spec to use to measure the height.
     * @return A size in pixels.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        // Like the width, the height is recomputed from the spec on every pass; mHeight is not
        // read here.
        var contentHeight = View.MeasureSpec.getSize(measureSpec)

        val shadowHeightSum = mShadowEffectBlur + Math.abs(mDy)

        // Add shadow.
        if (specMode == View.MeasureSpec.EXACTLY &&
                layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            if (!(mHideBottomShadow && mHideTopShadow)) {
                val sumInt = shadowHeightSum.toInt()
                if (!mHideTopShadow) contentHeight += sumInt
                if (!mHideBottomShadow) contentHeight += sumInt
                mHeight = contentHeight
            }
        }
        return View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
    }

    /**
     * With false, a resized view keeps its previous bitmap, scaled to the new bounds, until
     * refreshShadow.
     */
    fun setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged: Boolean) {
        mInvalidateOnSizeChanged = invalidateShadowOnSizeChanged
    }

    fun refreshShadow() {
        mNeedsRebuild = true
        // Clearing the background satisfies the null check in onSizeChanged, and the cached
        // sizes are reset. Padding is not reapplied.
        background = null
        mWidth = 0
        mHeight = 0
        requestLayout()
        invalidate()
    }

    fun getShadowBuilder(): ShadowWrapper.Builder {
        return mShadowBuilder
    }

}
