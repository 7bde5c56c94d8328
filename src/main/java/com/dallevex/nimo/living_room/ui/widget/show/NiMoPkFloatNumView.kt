/*
 * Shows rising "+N" labels for score increases. enqueueScore turns each higher score into a delta
 * and queues it in pendingScores. processQueue takes one delta at a time and splits it into equal
 * steps plus a remainder. A background worker then posts one showNumber per STEP_DELAY_MS to the
 * main thread. showNumber takes a TextView from viewPool or builds one, and animateView moves it
 * along a Bezier path from the bottom edge to the top while it fades and scales, then returns it
 * to the pool. isBusy keeps the deltas in order, and reset clears queues, callbacks and views when
 * the view detaches.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.R
import com.dallevex.nimo.livingroom.manager.NimoThreadManager
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

import java.util.Random
import java.util.concurrent.LinkedBlockingQueue

import kotlin.math.abs
import kotlin.math.pow

class NiMoPkFloatNumView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val SCALE_FULL = 1f
        private const val SCALE_MEDIUM = 0.8f
        private const val SCALE_MIN = 0.7f
        private const val ITEM_WIDTH_DP = 50f
        private const val ITEM_HEIGHT_DP = 25f
        private const val MIN_STEP = 1
        /**
         * STEP_CAP_SMALL and the TIER_*_MAX values serve as step sizes in getStepValue and as
         * divisors in getStepCount, while the TIER_*_LIMIT values bound each delta range.
         */
        private const val STEP_CAP_SMALL = 10
        private const val TIER_ONE_MAX = 99
        private const val TIER_TWO_MAX = 999
        private const val TIER_THREE_MAX = 9999
        private const val TIER_LOW_LIMIT = 30
        private const val TIER_MID_LIMIT = 500
        private const val TIER_HIGH_LIMIT = 1000
        private const val TIER_TOP_LIMIT = 10000
        private const val TIER_MAX_LIMIT = 30000
        private const val LOG_TAG = "dq-pk"
        private const val ANIMATION_DURATION_MS = 1800L
        private const val STEP_DELAY_MS = 250L
        private const val DEFAULT_CURVE_COUNT = 20
        /**
         * Also sets keyRange in fast mode and, with offsets, caps the step count of each tier.
         */
        private const val DEFAULT_STEP_LIMIT = 20
        /**
         * Alpha equals the animated fraction until this point, so labels fade in over the first
         * fifth of the animation.
         */
        private const val FADE_IN_FRACTION = 0.2f
    }

    /**
     * One instance, sized to the item and aligned to the parent bottom, is shared by every created
     * TextView; the animator then sets x and y directly.
     */
    private var layoutParams: LayoutParams? = null

    //View 控件
    private var viewWidth = 0
    /**
     * Cached in onSizeChanged; showNumber does nothing while either is zero, and createAnimator
     * derives start, end and control points from them.
     */
    private var viewHeight = 0
    private var itemWidth = 0
    private var itemHeight = 0

    private var spareCounter = 0


    /**
     * Count of evaluators built so far; once it passes keyRange, createAnimator stops building new
     * ones and reuses a stored one.
     */
    private var curveCount = 0
    /**
     * Evaluators keyed by creation index 0..keyRange; the reuse path picks a key from 1 to
     * keyRange.
     */
    private val pathEvaluators = SparseArray<CurveEvaluator>()
    internal var isLeft = false
    private var isFastMode = false

    /**
     * Holds only the most recently started set, so reset cancels that one; earlier sets run to
     * their end.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * The IO worker posts all view changes and follow-up processQueue calls here so that they run
     * on the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * view 复用池
     */
    private val viewPool = LinkedBlockingQueue<View>(30)

    /**
     * 增加值队列
     */
    private val pendingScores = LinkedBlockingQueue<Int>(1024)

    /**
     * 定时随机加分，并按本次动画时长再次调度自己
     */
    private val mFloatNumRunnable: Runnable by lazy {
        // Picks a random score from 100 to 2099 and enqueues it, or a fixed 25 on the left view.
        // It re-posts itself after the step count times STEP_DELAY_MS plus the duration, e.g. 1000
        // gives 10 steps and 10 × 250 + 1800 = 4300 ms. When nothing new was queued it re-posts
        // after STEP_DELAY_MS instead.
        object : Runnable {
            override fun run() {
                val score = Random().nextInt(2000) + 100
                val hasEnqueued = enqueueScore(if (isLeft) 25 else score)
                val countShowTime = getStepCount(score)
                val duration = countShowTime * STEP_DELAY_MS + getDuration(score)
                LogUtil.d(LOG_TAG, "isLeft=%s,duration=%s,countShowTime=%s", isLeft, duration, countShowTime)
                mainHandler.postDelayed(this, if (!hasEnqueued) STEP_DELAY_MS else duration)
            }
        }
    }


    /**
     * 记录上一次流程的数字，以生成增量
     */
    @Volatile
    private var lastScore = 0

    /**
     * 是否正在跑单个流程的动画
     */
    @Volatile
    private var isBusy = false

    /**
     * Size of the evaluator pool and range of random reuse keys: 20 in fast mode, 10 otherwise.
     */
    private var keyRange = DEFAULT_STEP_LIMIT

    private val random = Random()

    init {
        initAttributes(attrs)
    }

    /**
     * Reads two boolean styleable values by index, builds the shared item LayoutParams once and
     * empties the evaluator, view and score stores; keyRange is set last because it depends on
     * isFastMode.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NiMoPkFloatNumView)
            isLeft = typedArray.getBoolean(0, false)
            isFastMode = typedArray.getBoolean(1, false)
            typedArray.recycle()
        }

        if (layoutParams == null) {
            itemWidth = DensityUtil.dpToPx(context, ITEM_WIDTH_DP)
            itemHeight = DensityUtil.dpToPx(context, ITEM_HEIGHT_DP)
            layoutParams = LayoutParams(itemWidth, itemHeight).apply {
                addRule(ALIGN_PARENT_BOTTOM)
            }
        }
        pathEvaluators.clear()
        viewPool.clear()
        pendingScores.clear()
        keyRange = if (isFastMode) DEFAULT_STEP_LIMIT else 10
    }

    /**
     * Detaching calls reset, which drops posted callbacks, queued deltas and child views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width
        viewHeight = height
    }

    /**
     * Removing every handler message also drops the pending callback that clears isBusy, so isBusy
     * is reset by hand here; lastScore returns to 0, so the next score counts in full.
     */
    fun reset() {
        try {
            mainHandler.removeCallbacksAndMessages(null)
            viewPool.clear()
            pendingScores.clear()
            isBusy = false
            lastScore = 0
            animatorSet?.also { set ->
                set.cancel()
                set.end()
                set.removeAllListeners()
            }
            removeAllViews()
        }catch (e:Exception){

        }
    }

    /**
     * 更新本控件的得分
     * @param score     必须是从 0 开始的分数
     * @param isForce   忽略排队等因素，直接记录 score，不发起动画
     * @return 是否加入了新的增量
     */
    fun updateScore(score: Int, isForce: Boolean): Boolean {
        // A forced score only moves the baseline: forcing 100 and then enqueueing 150 animates
        // +50.
        if (isForce) {
            lastScore = score
            return false
        }
        return enqueueScore(score)
    }

    internal fun enqueueScore(score: Int): Boolean {
        var hasEnqueued = false
        // Only a strictly higher score queues a delta; an equal or lower score still calls
        // processQueue to drain what is queued.
        if (score > lastScore) {
            hasEnqueued = true
            val diff = score - lastScore
            pendingScores.offer(diff)
            lastScore = score
        }
        processQueue()
        return hasEnqueued
    }

    @Synchronized
    private fun processQueue() {
        // Runs one delta at a time; isBusy is set before the hand-off, so calls in the meantime
        // return until the delayed callback clears it.
        if (isBusy || pendingScores.isEmpty()) return
        val value = pendingScores.poll() ?: return
        val stepValue = getStepValue(value)
        if (stepValue == 0) return
        val stepCount = getStepCount(value)
        if (stepCount == 0) return;
        // Example: 45 gives step 10, 4 steps and remainder 5; 2500 gives step 999, 2 steps and
        // remainder 502.
        val remainder = value - stepCount * stepValue
        isBusy = true
        NimoThreadManager.getIoPool().execute(object : Runnable {
            override fun run() {
                isBusy = true
                val duration = getDuration(value)
                // The wait covers every step plus a third of one animation: for 45 it is 250 × (4
                // + 1) + 1800 / 3 = 1850 ms before isBusy is cleared and the next delta starts.
                val delay = STEP_DELAY_MS * (if (remainder > 0) stepCount + 1 else stepCount) + duration / 3
                mainHandler.postDelayed({
                    isBusy = false
                    processQueue()
                }, delay)
                LogUtil.debug(LOG_TAG, "duration=%s", delay)
                // The worker sleeps between posts so labels appear one by one on the main thread
                // instead of all at once.
                for (i in 0 until stepCount) {
                    mainHandler.post { showNumber(stepValue) }
                    SystemClock.sleep(STEP_DELAY_MS)
                }
                if (remainder > 0) {
                    mainHandler.post { showNumber(remainder) }
                }
                // This fires 250 ms after the last step, normally before the callback that clears
                // isBusy, so it usually returns at once.
                mainHandler.postDelayed({ processQueue() }, STEP_DELAY_MS)
            }
        })
    }

    /**
     * Divides by the tier's step size and caps the result: up to 30 the delta itself (max 30), up
     * to 500 /10 (max 50), up to 1000 /99 (max 10), up to 10000 /999 (max 10), up to 30000 /999
     * (max 30), above that /9999 (max 50).
     */
    private fun getStepCount(i: Int):Int {
        return when {
            i == 0 -> 0
            abs(i) <= TIER_LOW_LIMIT -> (abs(i) / MIN_STEP).coerceAtMost(DEFAULT_STEP_LIMIT + 10)
            abs(i) <= TIER_MID_LIMIT -> (abs(i) / STEP_CAP_SMALL ).coerceAtMost(DEFAULT_STEP_LIMIT + 30)
            abs(i) <= TIER_HIGH_LIMIT -> (abs(i) / TIER_ONE_MAX).coerceAtMost(DEFAULT_STEP_LIMIT / 2)
            abs(i) <= TIER_TOP_LIMIT -> (abs(i) / TIER_TWO_MAX).coerceAtMost(DEFAULT_STEP_LIMIT / 2)
            abs(i) <= TIER_MAX_LIMIT -> (abs(i) / TIER_TWO_MAX).coerceAtMost(DEFAULT_STEP_LIMIT + 10)
            else -> (abs(i) / TIER_THREE_MAX).coerceAtMost(DEFAULT_STEP_LIMIT + 30)
        }
    }

    /**
     * Each tier's step must match getStepCount's divisor so that value minus count × step in
     * processQueue is the leftover, e.g. 600 gives 6 steps of 99 and remainder 6.
     */
    private fun getStepValue(i: Int): Int {
        return when {
            i == 0 -> 0
            abs(i) <= TIER_LOW_LIMIT -> MIN_STEP
            abs(i) <= TIER_MID_LIMIT -> STEP_CAP_SMALL
            abs(i) <= TIER_HIGH_LIMIT -> TIER_ONE_MAX
            abs(i) <= TIER_TOP_LIMIT -> TIER_TWO_MAX
            abs(i) <= TIER_MAX_LIMIT -> TIER_TWO_MAX
            else -> TIER_THREE_MAX
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showNumber(number: Int) {
        // Labels before the first layout are skipped, since start and end points need the view
        // size.
        if (viewWidth == 0 || viewHeight == 0) return
        // Reuses a pooled TextView with new text, or else builds a white bold label that uses the
        // shared LayoutParams.
        val view = (viewPool.poll() as TextView?)?.also { pooled ->
            pooled.text = "+$number"
        } ?: TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 20f
            textAlignment = TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            text = "+$number"
            paint.isFakeBoldText = true
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setLayoutParams(this@NiMoPkFloatNumView.layoutParams)
            setEms(5)
        }
        // A view that still has a parent would make addView throw, so it is detached first.
        removeView(view)
        addView(view)
        animateView(view, number)
    }

    private fun animateView(view: View, number: Int) {
        val animator = createAnimator(view, number)
        animator.interpolator = LinearInterpolator()
        // Each label gets its own set, whose end listener puts the view back in the pool.
        animatorSet = AnimatorSet().apply {
            setTarget(view)
            playSequentially(animator)
            addListener(AnimationEndListener(view))
            start()
        }
    }

    private fun createAnimator(view: View, number: Int): ValueAnimator {
        val viewHeight = viewHeight
        // Start lies on the bottom edge and end on the top edge, both at an x from 5 to viewWidth
        // / 3 + 4, so labels rise near the left side.
        val startPointF = PointF((5 + random.nextInt(viewWidth / 3)).toFloat(), viewHeight.toFloat())
        val endPointF = PointF((5 + random.nextInt(viewWidth / 3)).toFloat(), 0f)
        val anim: ValueAnimator
        // rand falls in 1..keyRange, keys that all exist once the pool is filled.
        val rand = 1 + abs(random.nextInt() % keyRange)
        // The first keyRange + 1 calls each build a new evaluator and store it under curveCount;
        // later calls reuse a random stored one, whose control point was fixed by the label that
        // created it.
        val curveEvaluator: CurveEvaluator = if (curveCount > keyRange) {
            pathEvaluators[rand]
        } else {
            if (isFastMode) {
                // Fast mode uses a random control point with x below viewWidth / 5 and y below
                // viewHeight / 4.
                CurveEvaluator(randomPoint(1))
            } else {
                // The control point sits midway between start and end x, on the bottom edge.
                val hh = ((startPointF.x + endPointF.x) / 2).toInt()
                CurveEvaluator(PointF(hh.toFloat(), startPointF.y.toInt().toFloat()))
            }.also {
                pathEvaluators.put(curveCount, it)
                curveCount += 1
            }
        }
        anim = ValueAnimator.ofObject(curveEvaluator, startPointF, endPointF)
        anim.duration = getDuration(number)
        anim.addUpdateListener(CurveUpdateLister(view))
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.setTarget(view)
        return anim
    }

    private fun randomPoint(index: Int): PointF {
        return PointF().apply {
            when (index) {
                1 -> {
                    x = random.nextInt(viewWidth / 5).toFloat()
                    y = random.nextInt(viewHeight / 4).toFloat()
                }
                else -> {
                    x = 1.0f * viewWidth / 3 + random.nextInt(viewWidth / 4)
                    y = 1.0f * viewHeight / 2 + random.nextInt(viewHeight / 4)
                }
            }

        }
    }


    private class CurveUpdateLister(private val target: View) : AnimatorUpdateListener {
        override fun onAnimationUpdate(va: ValueAnimator) {
            (va.animatedValue as PointF).also {
                target.x = it.x
                target.y = it.y
            }
            val fraction = va.animatedFraction
            // Alpha equals fraction up to 0.2, stays at 1 until 0.8, then is 1 - fraction / 2,
            // dropping from 0.6 to 0.5 at the end; SCALE_MEDIUM serves here as the 0.8 threshold.
            val alpha = when {
                fraction < FADE_IN_FRACTION -> fraction
                fraction < SCALE_MEDIUM -> SCALE_FULL
                else -> 1 - (0.5f * fraction)
            }
            target.alpha = alpha
            // Scale stays at 0.7 until the fraction passes 0.7, then grows with it to 1 at the
            // end.
            target.scaleY = if (fraction > SCALE_MIN) fraction else SCALE_MIN
            target.scaleX = if (fraction > SCALE_MIN) fraction else SCALE_MIN
        }
    }


    /**
     * Inner, so that onAnimationEnd can detach the label and offer it back to viewPool; when the
     * pool holds 30 views the offer fails and the view is not kept.
     */
    private inner class AnimationEndListener(private val target: View) : AnimatorListenerAdapter() {

        override fun onAnimationStart(va: Animator) {
            super.onAnimationStart(va)
            target.visibility = VISIBLE
        }

        override fun onAnimationEnd(va: Animator) {
            super.onAnimationEnd(va)
            removeView(target)
            viewPool.offer(target)
        }
    }


    /**
     * Every delta and label uses the same 1800 ms whatever the argument.
     */
    private fun getDuration(index: Int): Long {
        return ANIMATION_DURATION_MS
    }


    /**
     * Maps the animator fraction to a point on a Bezier curve between the animator's start and end
     * PointF: quadratic with one control point, cubic when a second is given.
     */
    private class CurveEvaluator : TypeEvaluator<Any?> {
        private var ctrlPointF2: PointF? = null
        private val ctrlPointF1: PointF

        constructor(ctrlPointF1: PointF) {
            this.ctrlPointF1 = ctrlPointF1
        }

        constructor(ctrlPointF1: PointF, ctrlPointF2: PointF?) {
            this.ctrlPointF1 = ctrlPointF1
            this.ctrlPointF2 = ctrlPointF2
        }

        override fun evaluate(t: Float, startValue: Any?, endValue: Any?): PointF {
            return evaluateCurve(t, startValue as PointF, endValue as PointF)
        }

        /**
         * t = 0 gives the start point and t = 1 the end point; in the quadratic case t = 0.5 gives
         * 0.25 × start + 0.5 × control + 0.25 × end.
         */
        fun evaluateCurve(t: Float, pStartPointF: PointF, pEndPointF: PointF): PointF {
            val maxT = 1.0f - t
            val pointF = PointF()

            ctrlPointF2?.let {
                //三阶贝塞尔
                pointF.x = maxT.pow(3) * pStartPointF.x +
                        3 * (t * maxT.pow(2)) * ctrlPointF1.x +
                        3 * (maxT * t.pow(2)) * it.x +
                        t.pow(3) * pEndPointF.x
                pointF.y = maxT.pow(3) * pStartPointF.y +
                        3 * (t * maxT.pow(2)) * ctrlPointF1.y +
                        3 * (maxT * t.pow(2)) * it.y +
                        t.pow(3) * pEndPointF.y
            } ?: run {
                //二阶贝塞尔
                pointF.x = maxT.pow(2) * pStartPointF.x +
                        2 * (t * maxT) * ctrlPointF1.x +
                        t.pow(2) * pEndPointF.x
                pointF.y = maxT.pow(2) * pStartPointF.y +
                        2 * (t * maxT) * ctrlPointF1.y +
                        t.pow(2) * pEndPointF.y
            }
            return pointF
        }
    }

    private fun release() {

    }
}
