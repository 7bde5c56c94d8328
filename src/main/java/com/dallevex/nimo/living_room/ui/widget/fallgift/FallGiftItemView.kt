/*
 * Shows one falling heart that drifts side to side while it drops, and ends it either as a
 * collected gift or as one that vanishes. setup must run first. It stores the sweep span, the
 * container height, the target location and a random direction. show then starts the move set,
 * which pairs an endlessly reversing horizontal sweep with a single vertical drop lasting 15 to 20
 * seconds. When the drop ends it cancels the set, whose end handler plays the disappear animation
 * and reports onGiftDisappeared. A tap instead cancels the move set without that handler, plays
 * the click animation, then flies the view to giftBoxLocation and reports onGiftCollected.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.common.utils.RandomGenerator
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.LogUtil

/**
 * Listens to its own image's clicks, and onClick is the only way into the collect sequence.
 */
class FallGiftItemView : FrameLayout, View.OnClickListener {

    private lateinit var imageView: ImageView
    private lateinit var animationView: NiMoAnimationView


    /**
     * Captured once in setup and used as the view's extent on both axes: it trims the right end of
     * the sweep and the bottom of the drop.
     */
    private var viewWidth = 0f

    /**
     * Horizontal span, in pixels, from which startMoveAnimation picks its sweep band; it feeds
     * translationX only.
     */
    private var fallHeight = 0
    /**
     * Used as the drop distance and as the base from which the gift box's y target is measured
     * upward.
     */
    private var containerHeight = 0
    /**
     * Holds FallSetting.moveStage for a first sweep from the left end to the right end, and
     * anything else for the reverse; both startMoveAnimation and its evaluator compare against it.
     */
    private var moveDirection = 0
    // location of the gift box
    private var giftBoxLocation: IntArray? = null
    /**
     * Kept so that onClick and onDetachedFromWindow can cancel the running move set.
     */
    private var moveAnimatorSet: AnimatorSet? = null
    /**
     * Kept so that onDetachedFromWindow can cancel a flight that is still running.
     */
    private var giftBoxAnimatorSet: AnimatorSet? = null
    private var listener: OnFallListener? = null

    private val randomGenerator = RandomGenerator()
    private val iconSize = 36.0f

    /**
     * Stays true until the horizontal animator first repeats; while it is true, the evaluator
     * shifts the first pass by a random offset.
     */
    var isFirstMove = true

    /**
     * Set to CLICK, DISAPPEARING or TO_GIFT_BOX as each animation is started.
     */
    private var stage = FallSetting.Stage.INIT

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Every constructor ends here, so the layout is inflated once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }


    private fun initView() {
        // Attaches the inflated layout to this view, so the two children looked up below exist
        // right after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_love_heart_fall_item, this, true)
        imageView = findViewById(R.id.iv_love_heart)!!
        animationView = findViewById(R.id.anim_love_heart)!!
        // Only the static image takes clicks; onClick checks its id before acting.
        imageView.setOnClickListener(this)
    }

    fun setGiftBoxLocation(giftBoxLocation: IntArray?) {
        this.giftBoxLocation = giftBoxLocation
    }

    fun setOnFallListener(listener: FallGiftItemView.OnFallListener?) {
        this.listener = listener
    }


    fun setup(fallHeight: Int, containerHeight: Int, giftBoxLocation: IntArray?) {
        this.fallHeight = fallHeight
        this.containerHeight = containerHeight
        this.giftBoxLocation = giftBoxLocation

        // width is 0 until the view has been laid out, which would leave no room for the view in
        // the sweep and drop ranges.
        viewWidth = width.toFloat()

        // random horizontal direction of the move animation
        moveDirection = if (randomGenerator.randomBoolean()) FallSetting.moveStage else FallSetting.initialStage
    }


    /**
     * start showing  Gift fall view
     */
    fun show() {
        // Both are needed, because the disappear and gift box end handlers hide the whole view and
        // the animation start handlers hide the image.
        visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        startMoveAnimation()
    }


    fun playClickAnimation() {

        // The listener below is added on each play and removes itself on end, so repeated plays do
        // not stack callbacks.
        animationView.setImageAssetsFolder("anim/gift_love_heart_click/images")
        animationView.setAnimation("anim/gift_love_heart_click/data.json")
        animationView.repeatCount = 0
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                animationView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator) {
                animationView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                animationView.removeAnimatorListener(this)
                // Chaining from here starts the flight to the gift box only after the click
                // animation has finished.
                runGiftBoxAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        animationView.playAnimation()
        stage = FallSetting.Stage.CLICK
    }

    /**
     * Reached from the move set's end handler once the drop has finished untouched.
     */
    fun playDisappearAnimation() {
        animationView.setImageAssetsFolder("anim/gift_love_heart_disappear/images")
        animationView.setAnimation("anim/gift_love_heart_disappear/data.json")
        animationView.repeatCount = 0
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                animationView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator) {
                animationView.visibility = View.GONE
                animationView.removeAnimatorListener(this)
                // Unlike the gift box path, which leaves the view INVISIBLE, this path makes it
                // GONE and then tells the owner.
                visibility = View.GONE
                if (listener != null) {
                    listener?.onGiftDisappeared(this@FallGiftItemView)
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        animationView.playAnimation()
        stage = FallSetting.Stage.DISAPPEARING
    }


    private fun startMoveAnimation() {

        // first move
        isFirstMove = true

        // move height is 40 % ~ 90 % of the fallHeight
        val moveHeight = randomGenerator.randomFloatInRange(fallHeight * 0.4f, fallHeight * 0.9f)
        // Centres the band in fallHeight. Example: fallHeight 1000 and moveHeight 600 give
        // leftMoveHeight 200.
        val leftMoveHeight = (fallHeight - moveHeight) / 2
        // Subtracting viewWidth keeps the view's right edge inside the band; with viewWidth 100
        // the example gives 700.
        val rightMoveHeight = leftMoveHeight + moveHeight - viewWidth
        // A random start point measured from the left end of the band, here between 0 and 500.
        val offset = randomGenerator.randomFloatInRange(leftMoveHeight, rightMoveHeight) - leftMoveHeight

        // The direction only swaps the start and end values, and the reversing repeat then bounces
        // between them.
        val moveAnimator: ObjectAnimator = if (moveDirection == FallSetting.moveStage) {
            ObjectAnimator.ofFloat(this, "translationX", leftMoveHeight, rightMoveHeight)
        } else {
            ObjectAnimator.ofFloat(this, "translationX", rightMoveHeight, leftMoveHeight)
        }
        // The sweep never ends on its own, so the set can finish only when the drop animator
        // cancels it.
        moveAnimator.repeatCount = ValueAnimator.INFINITE
        moveAnimator.repeatMode = ValueAnimator.REVERSE
        // The duration grows with moveHeight, so wider bands get longer passes.
        val duration = randomGenerator.randomFloatInRange(moveHeight / FallSetting.disappearRatio, moveHeight / FallSetting.clickRatio).toLong()
        moveAnimator.duration = duration
        moveAnimator.interpolator = AccelerateDecelerateInterpolator()

        // the first pass starts from a random offset inside the range
        moveAnimator.setEvaluator(TypeEvaluator<Float> { fraction, startValue, endValue ->
            var result: Float

            if (isFirstMove) {
                val from: Float
                val to: Float
                if (moveDirection == FallSetting.moveStage) {
                    // Example: with start 200, end 700 and offset 100, from is 300 and the span is
                    // 400, so the first pass ends exactly at 700.
                    from = startValue + offset
                    to = endValue - startValue - offset

                } else {
                    // Mirror case: start 700, end 200 and offset 100 give from 600 and span -400,
                    // so the pass ends at 200.
                    from = startValue - offset
                    to = endValue - startValue + offset
                }

                result = from + fraction * to
            } else {
                // Plain linear interpolation for every pass after the first.
                result = startValue + fraction * (endValue - startValue)
            }

            result
        })

        moveAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {
                // The first repeat means the offset pass has reached its end, so later passes
                // cover the full band.
                isFirstMove = false
            }
        })


        // from top to bottom
        val translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, containerHeight - viewWidth)
        // Drawn independently of the sweep duration, so the drop and the sweep are not in step.
        translationYAnimator.duration = randomGenerator.randomFloatInRange(15000f, 20000f).toLong()
        translationYAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                LogUtil.e(TAG, "translationYAnimator onAnimationEnd")
                translationYAnimator.removeAllListeners()
                //cancel last
                if (moveAnimatorSet != null && moveAnimatorSet!!.isRunning) {
                    // Cancelling the set still makes it call its onAnimationEnd, which starts the
                    // disappear animation.
                    moveAnimatorSet!!.cancel()
                }

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        moveAnimatorSet = AnimatorSet()
        moveAnimatorSet!!.playTogether(moveAnimator, translationYAnimator)

        moveAnimatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                moveAnimatorSet?.removeAllListeners()
                // Runs only when the drop finished without a tap, because onClick removes these
                // listeners before it cancels the set.
                playDisappearAnimation()
                LogUtil.e(TAG, "mMoveAnimatorSet onAnimationEnd")
            }

            override fun onAnimationCancel(animator: Animator) {
                LogUtil.e(TAG, "mMoveAnimatorSet onAnimationCancel")
            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        moveAnimatorSet!!.start()
    }

    private fun runGiftBoxAnimation() {

        // With no gift box location nothing moves and onGiftCollected is never sent, yet stage
        // still becomes TO_GIFT_BOX and the image stays disabled.
        giftBoxLocation?.let {
            giftBoxAnimatorSet = AnimatorSet()


            // Starts from the view's current x, which includes translationX, and ends at the box's
            // x used as a translation.
            val xAnimation = ObjectAnimator.ofFloat(this, "translationX", x, it[0].toFloat())
            xAnimation.duration = 500
            xAnimation.repeatCount = 0


            // Example: containerHeight 1600 and it[1] 200 give a target translationY of 1400.
            val yAnimation: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationY", y, containerHeight.toFloat() - it[1])
            yAnimation.duration = 500
            yAnimation.repeatCount = 0


            giftBoxAnimatorSet!!.playTogether(xAnimation, yAnimation)
            giftBoxAnimatorSet!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    giftBoxAnimatorSet?.removeAllListeners()
                    visibility = View.INVISIBLE
                    if (listener != null) {
                        listener?.onGiftCollected(this@FallGiftItemView)
                    }

                    // Re-enables the taps that onClick disabled, so a later show can be tapped
                    // again.
                    imageView.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    // AnimatorSet still calls onAnimationEnd after a cancel, and clearing the
                    // listeners here keeps a cancelled flight from reporting a collection.
                    giftBoxAnimatorSet?.removeAllListeners()
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            giftBoxAnimatorSet!!.start()
        }
        stage = FallSetting.Stage.TO_GIFT_BOX
    }

    private fun cancelMoveAnimation() {
        if (moveAnimatorSet != null && moveAnimatorSet!!.isRunning) {
            // Listeners are removed before cancel so that the set's end handler does not start the
            // disappear animation.
            moveAnimatorSet!!.removeAllListeners()
            moveAnimatorSet!!.cancel()
        }
    }

    private fun cancelGiftBoxAnimation() {
        if (giftBoxAnimatorSet != null && giftBoxAnimatorSet!!.isRunning) {
            giftBoxAnimatorSet!!.cancel()
        }
    }


    private fun cancelAnimation() {
        if (animationView.isAnimating()) {
            animationView.cancelAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the move set, the flight and the asset animation when the view leaves the window.
        cancelMoveAnimation()
        cancelGiftBoxAnimation()
        cancelAnimation()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_love_heart) {
            LogUtil.e(TAG, "startClickAnimation")
            // Drops the move set's listeners before cancelling it, so a tap never leads to the
            // disappear animation.
            cancelMoveAnimation()
            if (animationView.isAnimating()) {
                animationView.cancelAnimation()
            }
            playClickAnimation()
            // Blocks further taps until the gift box flight ends and re-enables them.
            imageView.isEnabled = false
        }
    }


    /**
     * onGiftCollected follows a tap and a finished flight, and onGiftDisappeared follows a drop
     * that ran to its end.
     */
    interface OnFallListener {
        fun onGiftCollected(view: FallGiftItemView)
        fun onGiftDisappeared(view: FallGiftItemView)
    }

    companion object {
        private const val TAG = "FallGiftItemView"
    }
}
