/*
 * Runs one gift banner row in a live room: it inflates the banner layout, fills it from a
 * PublicGiftBannerEvent, then slides it in, holds it and slides it out. showEvent binds the event
 * through bindEvent and chains enterAnimator, displayAnimator and exitAnimator in an AnimatorSet.
 * The listeners on those animators move rootView along X, keep isEntering and isExiting current
 * and, when the exit ends, reset state and call GiftAnimCallback. updateGiftEvent refreshes a
 * banner already on screen by resetting its display time and replaying combo and fire effects,
 * while dismissEvent hides it and re-shows the stored event after a delay on the main-thread
 * handler. Combo and gift counts are drawn as one image per digit through GiftBannerHelper, and
 * fire effects are frame animations that delayed runnables swap or hide.
 */
package com.dallevex.nimo.living_room.ui.widget.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.utils.StringUtil
import com.dallevex.nimo.utils.AnimatorUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

/**
 * The parent is used only to inflate the layout and to read its context; rootView is inflated with
 * attachToRoot false, so the caller has to add rootView to a container itself.
 */
class GiftBannerAnimItemView(viewGroup: ViewGroup, callback: GiftAnimCallback?) {
    companion object {
        /**
         * Serve both as the 0..1 range of the three ValueAnimators and as the keyframe bounds and
         * resting scale in startComboScaleAnimator.
         */
        private const val VALUE_MIN = 0f
        private const val VALUE_MAX = 1f
        private const val ENTER_DURATION_MS = 250L
        private const val EXIT_DURATION_MS = 200L
        /**
         * Lower bound for the hold time in showEvent, and the fallback used by
         * resetDisplayDuration when it receives a duration of zero or less.
         */
        private const val DEFAULT_DISPLAY_DURATION_MS = 2500L
        /**
         * Events with effectLevel at or above FIRE_EFFECT_LEVEL show the combo fire; levels at or
         * above BIG_GIFT_LEVEL get the large fire.
         */
        private const val FIRE_EFFECT_LEVEL = 2
        private const val BIG_GIFT_LEVEL = 3
        /**
         * Used twice: as the shortest hold time for fire events, and as the delay before
         * hideComboRunnable hides the fire.
         */
        private const val FIRE_MIN_DURATION_MS = 6000

        private const val BIG_ICON_WIDTH_DP = 100

        /**
         * Three times this value (750 ms) is the delay before fireStartRunnable swaps in the
         * looping big-fire frames; adjustAnimatorPlayTime seeks the set to this value.
         */
        private const val SCALE_PLAY_TIME_MS = 250
        private const val HALF_SCALE_TIME_MS = SCALE_PLAY_TIME_MS / 2
        /**
         * Delay between dismissEvent and the re-show that showBannerRunnable performs.
         */
        private const val HIDE_DELAY_MS = 200
        /**
         * Total time budget for a run of combo steps; animateComboCount divides it by the target
         * combo to get the length of each pulse.
         */
        private const val COMBO_STEP_DURATION_MS = 738L
    }

    /**
     * Set once in init from the parent's context; showEvent returns early when it is null or a
     * finishing Activity.
     */
    private var context: Context?

    val rootView: View = LayoutInflater.from(viewGroup.context)
        .inflate(R.layout.nm_room_gift_banner_item, viewGroup, false)
    private val tvSender: TextView
    private val ivBackground: ImageView

    private val ivAvatar: ImageView
    private val wrapGiftCount: LinearLayout
    private val wrapComboContainer: RelativeLayout
    private val wrapGiftCombo: LinearLayout
    private val txtFortuneDiamNum: TextView

    private val ivComboFire: ImageView
    private val navFortune: NiMoAnimationView
    private val tvGiftInfo: TextView // 礼物信息
    private val ivGiftIcon: PathLottieView
    /**
     * When true, ivBackground is rotated 180 degrees in init and every translation in the enter
     * and exit listeners is negated.
     */
    private var isRtl: Boolean
    private val ivGiftCountNum0: ImageView
    private val ivGiftCountNum1: ImageView
    private val ivGiftCountNum2: ImageView
    private val ivGiftCountNum3: ImageView
    private val ivGiftCombo0: ImageView
    private val ivGiftCombo1: ImageView
    private val ivGiftCombo2: ImageView
    private val ivGiftCombo3: ImageView
    /**
     * True when GiftBannerHelper reports the sender as the current user; it raises
     * getEffectiveLevel and blocks combo step animations.
     */
    private var isSpecialGift = false

    interface GiftAnimCallback {
        fun onAnimationFinished()
    }

    private val callback: GiftAnimCallback?

    // 入场和退场动画
    private val enterAnimator: ValueAnimator
    private val displayAnimator: ValueAnimator
    private val exitAnimator: ValueAnimator
    /**
     * A new set is built on every showEvent; cancelAnimators cancels and ends the previous one
     * first.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Main-looper handler that owns the delayed runnables; release clears all of them at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The event on screen; showBannerRunnable re-shows it, and reset sets it back to null.
     */
    private var currentEvent: PublicGiftBannerEvent? = null
    private var effectLevel = 0
    /**
     * The frame animation currently in ivComboFire, kept so that resetFireDrawable and release can
     * rewind and stop it.
     */
    private var comboFireDrawable: AnimationDrawable? = null
    /**
     * Bounded to 100 entries by LinkedBlockingQueue; in the shown code it is only cleared, by
     * updateGiftEvent, when a fire event arrives.
     */
    private val eventQueue: Queue<PublicGiftBannerEvent> = LinkedBlockingQueue(100)
    @Volatile
    var playing = false

    var giftId = 0
    var senderId = 0L
    var comboCount = 1
    var giftCount = 1
    /**
     * The animator listeners keep these two flags current, and isTransitioning reports them.
     */
    var isEntering = false
    var isExiting = false
    /**
     * Set by dismissEvent, and cleared again by showBannerRunnable and by the end of the enter
     * animation.
     */
    var isHidden = false
    /**
     * Becomes true only at the end of init, after the views are found and the animators are built.
     */
    var isReady = false

    fun isTransitioning(): Boolean {
        return isEntering || isExiting
    }

    /**
     * 返回当前礼物的有效特效等级。
     */
    fun getEffectiveLevel(): Int {
        // Ranks the banner: 0 with no event, 1000 when the sender is the current user, and
        // otherwise the event's effectLevel.
        return if (currentEvent == null) {
            0
        } else if (isSpecialGift) {
            1000
        } else {
            effectLevel
        }
    }

    fun updateGiftEvent(event: PublicGiftBannerEvent?) {
        if (event == null) {
            return
        }
        // Computed before setEventData overwrites effectLevel; the difference would always be zero
        // afterwards. For example, stored level 1 and incoming level 2 gives true.
        val giftLevelChanged = event.effectLevel - effectLevel >= 1
        val isShowFireAnimation = event.effectLevel >= FIRE_EFFECT_LEVEL
        LogUtil.log("dq-gift", "isShowFireAnimation=$isShowFireAnimation, event.effectLevel=${event.effectLevel}")
        // Unlike showEvent, no 2500 ms floor is applied here; resetDisplayDuration substitutes the
        // default only when the value is zero or less.
        var duration = event.durationMs.toLong()
        setEventData(event)
        val propsItem = event.propsItem
        if (propsItem != null) {
            bindGiftText(event, propsItem)
        }
        loadEventIcon(event)
        if (isShowFireAnimation) {
            if (duration < FIRE_MIN_DURATION_MS) {
                duration = FIRE_MIN_DURATION_MS.toLong()
            }
            // A fire event empties the pending queue before the fire effect starts.
            eventQueue.clear()
            showGiftLevelEffect(event.effectLevel)
        }
        if (giftLevelChanged) {
            // Combo steps replay only when the effect level rose by at least one since the
            // previous event.
            playComboStepsAnimation(event)
        }
        // Resets the hold phase to the new length and, on newer platforms, seeks the running set
        // back to the start of that phase, so an updated banner stays on screen longer.
        applyDuration(duration)
        startComboScaleNormalAnimator()
    }

    private fun bindGiftText(c: PublicGiftBannerEvent, item: GiftItem) {
        val prefix = ResourceUtils.getString(R.string.living_room_gift_info_send_msg)
        // For bannerType 1 the text has the form prefix, an inline icon, then " X" and the count.
        // It is assigned only once the icon bitmap loads or fails, so the previous text stays
        // visible until then.
        if (c.bannerType == 1) {
            val text = SpannableStringBuilder(prefix)
            ImageLoadManager.getInstance()
                .with(context)
                .url(item.tGiftResource.sIcon)
                .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                    override fun onSuccess(resource: Bitmap?) {
                        val d =
                            BitmapUtils.resize(resource, DensityUtil.dpToPx(NiMoApplication.getContext(), 12f))
                        val what = VerticalImageSpan(NiMoApplication.getContext(), d, true)
                        // The trailing "0" is a placeholder character; the span set on the last
                        // character draws the icon in its place.
                        text.append(" 0")
                        text.setSpan(what, text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        text.append(" X${c.count}")
                        tvGiftInfo.text = text
                    }

                    override fun onFail(errorInfo: String?, errorDrawable: Drawable?) {
                        // When the icon fails to load, the bundled gold-coin bitmap fills the same
                        // span, so the text still appears.
                        val name = BitmapFactory.decodeResource(context?.resources, R.drawable.icon_gold_coin)
                        val what = VerticalImageSpan(NiMoApplication.getContext(),name, true)
                        text.append(" 0")
                        text.setSpan(what, text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        text.append(" X${c.count}")
                        tvGiftInfo.text = text
                    }
                })
        } else {
            val roomType = LivingRoomManager.getInstance().roomType
            // In room type 3 a non-empty event text replaces the gift name; both paths pass 5 as
            // the limit to StringUtil.truncate.
            if (roomType == 3 && !TextUtils.isEmpty(c.text)) {
                val text = """$prefix ${StringUtil.truncate(c.text, 5)}"""
                tvGiftInfo.text = text
            } else {
                val text = """$prefix ${StringUtil.truncate(item.sGiftName, 5)}"""
                tvGiftInfo.text = text
            }
        }
    }

    /**
     * Changes only the display phase; the enter and exit lengths stay fixed.
     */
    private fun applyDuration(duration: Long) {
        resetDisplayDuration(duration)
        adjustAnimatorPlayTime(duration)
    }

    private fun showGiftLevelEffect(level: Int) {
        updateGiftLevelIcon(level)
        // Removing the runnable before posting it again means that repeated fire events restart
        // the 6000 ms countdown instead of letting an earlier post hide the fire early.
        handler.removeCallbacks(hideComboRunnable)
        handler.postDelayed(hideComboRunnable, FIRE_MIN_DURATION_MS.toLong())
    }

    private fun playComboStepsAnimation(event: PublicGiftBannerEvent?) {
        if (event == null) {
            return
        }
        val startCombo = event.startCombo
        val targetCombo = event.comboScore
        // Nothing plays unless the combo actually grows; the current user's own gifts also skip
        // the step animation.
        if (targetCombo <= startCombo || GiftBannerHelper.isCurrentUser(event.senderUid)) {
            return
        }
        animateComboCount(startCombo, targetCombo)
    }

    private fun setComboFireVisible(visible: Boolean) {
        ivComboFire.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateGiftLevelIcon(level: Int) {
        LogUtil.log("dq-gift", "gift Level=$level")
        setComboFireVisible(true)
        AnimatorUtil.enableHardwareLayer(ivComboFire)
        resetFireDrawable()
        // Assumes ivComboFire sits in a RelativeLayout; the size is changed in place and then
        // assigned back so that the new layout takes effect.
        val layoutParams = ivComboFire.layoutParams as RelativeLayout.LayoutParams
        if (level >= BIG_GIFT_LEVEL) { //3级 
            layoutParams.width = DensityUtil.dpToPx(context, BIG_ICON_WIDTH_DP.toFloat())
            // Height follows the width by a fixed ratio: at 3 px per dp, 100 dp is 300 px wide,
            // and 300 × 0.76296294 truncates to 228 px high.
            val scale = 0.76296294f
            layoutParams.height = (layoutParams.width * scale).toInt()
            ivComboFire.layoutParams = layoutParams
            ivComboFire.requestLayout()
            ivComboFire.setImageResource(R.drawable.icon_fire_big)
            comboFireDrawable = ivComboFire.drawable as AnimationDrawable?
            comboFireDrawable?.start()
            handler.removeCallbacks(fireStartRunnable)
            // The first frame set plays for 750 ms, and then fireStartRunnable switches to
            // icon_fire_big_anim.
            handler.postDelayed(fireStartRunnable, (SCALE_PLAY_TIME_MS * 3).toLong())
        } else {    //2级 
            // Level 2 (or any level below 3 that reaches this method) uses a fixed 48 × 40 dp
            // small fire.
            layoutParams.width = DensityUtil.dpToPx(context, 48f)
            layoutParams.height = DensityUtil.dpToPx(context, 40f)
            ivComboFire.layoutParams = layoutParams
            ivComboFire.requestLayout()
            ivComboFire.setImageResource(R.drawable.circe_common_fire_small)
            comboFireDrawable = ivComboFire.drawable as AnimationDrawable?
            comboFireDrawable?.start()
        }


    }




    private fun animateComboCount(from: Int, to: Int) {
        updateComboCount(from)
        // Steps one number at a time: each pulse's end listener calls this method again with from
        // + 1, until from reaches to. For example, from 3 to 6 shows 3, 4, 5 and 6, each pulse
        // lasting 738 / 6 = 123 ms.
        if (from <= to && from <= comboCount) {
            startComboScaleAnimator(
                COMBO_STEP_DURATION_MS / to, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (from < to) {
                        animateComboCount(from + 1, to)
                    }
                }
            })
        }
    }

    /**
     * Shows the stored comboCount and plays one full 675 ms pulse; displayAnimator's start
     * listener calls this too.
     */
    private fun startComboScaleNormalAnimator() {
        updateComboCount(comboCount)
        startComboScaleAnimator(
            675L, object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
    }

    private fun startComboScaleAnimator(duration: Long, listener: AnimatorListenerAdapter?) {
        // Keyframe fractions are milliseconds divided by 675: about 0.148, 0.519 and 0.704. The
        // scale goes 1 → 1.2 → 0.3 → 1 and then holds, so at a 675 ms duration the changes fall at
        // 100, 350 and 475 ms; shorter durations compress the same shape.
        val time: Float = 675f
        val text: Float = 100f / time
        val value = 350f / time
        val imageOne: Float = 475f / time

        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, VALUE_MAX),
            Keyframe.ofFloat(
                text,
                VALUE_MAX + 0.2f
            ),
            Keyframe.ofFloat(value, VALUE_MAX - 0.7f),
            Keyframe.ofFloat(
                imageOne,
                VALUE_MAX
            ),
            Keyframe.ofFloat(
                VALUE_MAX,
                VALUE_MAX
            )
        )
        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, VALUE_MAX),
            Keyframe.ofFloat(
                text,
                VALUE_MAX + 0.2f
            ),
            Keyframe.ofFloat(value, VALUE_MAX - 0.7f),
            Keyframe.ofFloat(
                imageOne,
                VALUE_MAX
            ),
            Keyframe.ofFloat(
                VALUE_MAX,
                VALUE_MAX
            )
        )


        // Scales the whole combo row, including the x sign and all digit images, around the row's
        // pivot.
        val animator = ObjectAnimator.ofPropertyValuesHolder(wrapGiftCombo, scaleX, scaleY)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        listener?.let {
            animator.addListener(it)
        }
        animator.start()
    }

    private fun updateComboCount(combo: Int) {
        // A combo of zero or less is shown as 1.
        val displayCombo = if (combo > 0) combo else 1
        updateDigitViews(wrapGiftCombo, true, displayCombo)
        updateComboMargin(displayCombo)
    }

    private fun updateComboMargin(combo: Int) {
        // The start margin shrinks as the combo gains digits. For example, a combo of 42 gives -15
        // dp and a combo of 12345 gives 2 dp; the value is converted to pixels with the device
        // density.
        val margin = when {
            combo < 10 -> -20
            combo < 100 -> -15
            combo < 1000 -> -5
            combo < 10000 -> 5
            else -> 2
        }
        val layoutParams = wrapComboContainer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart = DensityUtil.dpToPx(context, margin.toFloat())
        wrapComboContainer.layoutParams = layoutParams
        wrapComboContainer.requestLayout()
    }

    private fun showGiftCountDigits(count: Int) {
        // A count of zero or less leaves the count digits as they were.
        if (count > 0) {
            updateDigitViews(wrapGiftCount, false, count)
        }
    }

    /**
     * 设置当前事件
     */
    private fun setEventData(event: PublicGiftBannerEvent?) {
        currentEvent = event
        if (event == null) {
            return
        }
        // giftId keeps its previous value when the event has no propsItem.
        event.propsItem?.let { giftId = it.iGiftId }
        effectLevel = event.effectLevel
        comboCount = event.comboScore
        giftCount = event.count
        senderId = event.senderUid
        isSpecialGift = GiftBannerHelper.isCurrentUser(senderId)
    }

    fun dismissEvent(event: PublicGiftBannerEvent?) {
        if (event != null) {
            isHidden = true
            // Collapses the hold phase to zero length. The event is stored, and after 200 ms
            // showBannerRunnable clears isHidden and runs showEvent with it again.
            displayAnimator.duration = 0
            displayAnimator.currentPlayTime = 0
            setEventData(event)
            handler.removeCallbacks(showBannerRunnable)
            handler.postDelayed(showBannerRunnable, HIDE_DELAY_MS.toLong())
        }
    }

    private fun notifyAnimationFinished() {
        callback?.onAnimationFinished()
    }

    /**
     * 显示事件
     */
    fun showEvent(event: PublicGiftBannerEvent?) {
        // Nothing is shown without an event, without a context, or while the host Activity is
        // finishing.
        if (event == null || context == null) {
            return
        }
        if (context is Activity && CommonViewUtil.isActivityFinishing(context as Activity)) {
            return
        }
        currentEvent = event
        // bindEvent returns true on failure, which happens when propsItem is missing; the banner
        // state is then cleared through reset.
        if (bindEvent(event)) {
            LogUtil.log("dq-gift", "update gift banner failed $event")
            reset()
            return
        }

        // 更新显示时间
        var duration = event.durationMs.toLong()
        // The hold time has a floor: durationMs 1000 becomes 2500, and an event with effectLevel 2
        // and durationMs 4000 is raised to 6000.
        if (duration < DEFAULT_DISPLAY_DURATION_MS) {
            duration = DEFAULT_DISPLAY_DURATION_MS
        }

        val isShowFireAnimation = event.effectLevel >= FIRE_EFFECT_LEVEL
        if (isShowFireAnimation && duration < FIRE_MIN_DURATION_MS) {
            duration = FIRE_MIN_DURATION_MS.toLong()
        }

        displayAnimator.duration = duration

        // 停止旧动画
        cancelAnimators()
        resetTranslation()
        setBannerVisible(true)
        wrapComboContainer.visibility = View.VISIBLE
        // The listeners are rebuilt before the new set starts; setupAnimatorListeners removes the
        // old ones first, so they never pile up.
        setupAnimatorListeners()

        // 创建动画组
        animatorSet = AnimatorSet()
        animatorSet?.interpolator = AccelerateInterpolator()

        // 入场动画 -> 展示 -> 出场动画
        animatorSet?.play(enterAnimator)?.before(displayAnimator)
        animatorSet?.play(displayAnimator)?.before(exitAnimator)

        // 启动动画
        animatorSet?.start()
        if (isShowFireAnimation) {
            showGiftLevelEffect(event.effectLevel)
        }
        updateComboCount(event.comboScore)
        // Combo steps replay only when effectLevel exceeds baseCombo by at least one and baseCombo
        // is positive.
        val levelBasedDis: Int = event.effectLevel - event.baseCombo
        val isPlayAnimation = levelBasedDis >= 1 && event.baseCombo > 0
        if (isPlayAnimation) {
            playComboStepsAnimation(event)
        }
    }

    private fun cancelAnimators() {
        // Calling end after cancel leaves every child animator at its end value, so no running
        // animator outlives the old set.
        animatorSet?.cancel()
        animatorSet?.end()
        rootView.clearAnimation()
    }

    /**
     * 绑定事件
     */
    @SuppressLint("SetTextI18n")
    private fun bindEvent(event: PublicGiftBannerEvent): Boolean {
        // Returning true here makes showEvent abort and reset the banner.
        if (event.propsItem == null) {
            LogUtil.log("dq-gift", "update gift banner failed, propsItem=null")
            return true
        }
        loadEventIcon(event)
        val propsItem = event.propsItem
        giftId = propsItem.iGiftId
        setEventData(event)
        // This local context, taken from rootView, shadows the field inside bindEvent.
        val context = rootView.context

        val senderName = StringUtil.truncate(event.senderName, 10)
        tvSender.text = senderName
        showGiftCountDigits(event.count)
        bindGiftText(event, propsItem)
        // The avatar URL is taken from event.anchorName, with round_head_image64 as both the
        // placeholder and the error image.
        ImageLoadManager.getInstance().with(context)
            .placeHolder(R.drawable.round_head_image64)
            .error(R.drawable.round_head_image64)
            .url(event.anchorName).into(ivAvatar)
        if (event.bannerType == 1) {
            wrapGiftCount.visibility = View.GONE
            wrapComboContainer.visibility = View.GONE
            txtFortuneDiamNum.visibility = View.GONE
            // The fortune number text is the event timestamp; it is made visible only for ranks 1
            // to 4.
            txtFortuneDiamNum.text = event.timestamp.toString()
            ivGiftIcon.visibility = View.GONE
            // Ranks 1 to 4 each pick their own Lottie asset folder; any other rank leaves
            // navFortune in whatever state it had before.
            if (event.rank == 1) {
                //播放福袋背景动画，数字
                navFortune.setAnimation("anim/fortune_effect_level1/data.json")
                navFortune.setImageAssetsFolder("anim/fortune_effect_level1/images/")
                navFortune.visibility = View.VISIBLE
                txtFortuneDiamNum.visibility = View.VISIBLE
                navFortune.playAnimation()
            } else if (event.rank == 2) {
                //播放福袋背景动画，数字
                navFortune.setAnimation("anim/fortune_effect_level2/data.json")
                navFortune.setImageAssetsFolder("anim/fortune_effect_level2/images/")
                navFortune.visibility = View.VISIBLE
                txtFortuneDiamNum.visibility = View.VISIBLE
                navFortune.playAnimation()
            } else if (event.rank == 3) {
                //播放福袋背景动画，数字
                navFortune.setAnimation("anim/fortune_effect_level3/data.json")
                navFortune.setImageAssetsFolder("anim/fortune_effect_level3/images/")
                navFortune.visibility = View.VISIBLE
                txtFortuneDiamNum.visibility = View.VISIBLE
                navFortune.playAnimation()
            } else if (event.rank == 4) {
                //播放福袋背景动画，数字
                navFortune.setAnimation("anim/fortune_effect_super/data.json")
                navFortune.setImageAssetsFolder("anim/fortune_effect_super/images/")
                navFortune.visibility = View.VISIBLE
                txtFortuneDiamNum.visibility = View.VISIBLE
                navFortune.playAnimation()
            }
        } else {
            wrapGiftCount.visibility = View.VISIBLE
            wrapComboContainer.visibility = View.VISIBLE
            txtFortuneDiamNum.visibility = View.GONE
            navFortune.visibility = View.GONE
            // Clears the image and background left by the previous gift, because this view is
            // reused between events.
            ivGiftIcon.setBackgroundResource(0)
            ivGiftIcon.setImageResource(0)
            if (propsItem.tGiftResource != null) {
                val resNo = propsItem.tGiftResource.sDynamicResource
                val effectResource = GiftEffectResourceMgr.getInstance().getAnimationPath(resNo)
                ivGiftIcon.visibility = View.VISIBLE
                // A downloaded dynamic effect plays as a Lottie animation at 0.41 scale, looping
                // effectively without end; otherwise the static icon URL loads, with the gold coin
                // as placeholder and error image.
                if (effectResource.isFileExist) {
                    ivGiftIcon.setScale(0.41f)
                    ivGiftIcon.repeatCount = Int.MAX_VALUE
                    ivGiftIcon.setResource(effectResource.json, effectResource.imagesFolder)
                } else {
                    val icon = propsItem.tGiftResource.sIcon
                    ImageLoadManager.getInstance().with(context).url(icon)
                        .placeHolder(R.drawable.icon_gold_coin).error(R.drawable.icon_gold_coin)
                        .into(
                            ivGiftIcon
                        )
                }
            }
        }
        // GiftBannerHelper is enabled here and disabled again in reset.
        playing = true
        GiftBannerHelper.setEnabled(true)
        return false
    }

    /**
     * 加载事件图标
     */
    private fun loadEventIcon(event: PublicGiftBannerEvent) {
        val context = ivBackground.context
        ImageLoadManager.getInstance().with(context).url(event.animationUrl)
            .error(R.drawable.gift_banner_combo_img)
            .placeHolder(R.drawable.gift_banner_combo_img).into(ivBackground)
    }

    /**
     * 更新数字显示
     */

    private fun updateDigitViews(layout: LinearLayout?, isCombo: Boolean, number: Int) {
        // Every digit slot is hidden first, so a shorter number leaves no old digits behind. For
        // combos the x sign is shown again.
        if (layout == null) {
            return
        }
        try {
            if (isCombo) {
                hideComboIcons()
                showComboNumberX()
            } else {
                ivGiftCountNum0.visibility = View.GONE
                ivGiftCountNum1.visibility = View.GONE
                ivGiftCountNum2.visibility = View.GONE
                ivGiftCountNum3.visibility = View.GONE
            }
            // Only four image slots exist, so the when blocks below ignore any digit whose index
            // is 4 or higher.
            val digits = GiftBannerHelper.splitDigits(number)
            if (digits != null) {
                val len = digits.size
                if (len == 0) {
                    return
                }
                for (i in 0 until len) {
                    val digit = digits[i]
                    if (isCombo) {
                        showComboDigit(i, digit)
                    } else {
                        showGiftCountDigit(i, digit)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun hideComboIcons() {
        ivGiftCombo0.visibility = View.GONE
        ivGiftCombo1.visibility = View.GONE
        ivGiftCombo2.visibility = View.GONE
        ivGiftCombo3.visibility = View.GONE
    }

    private fun showComboNumberX() {
        // The x sign is looked up by id on each call and updated only if the layout contains it.
        val numberX = wrapGiftCombo.findViewById<ImageView>(R.id.iv_gift_number_x)
        if (numberX != null) {
            numberX.visibility = View.VISIBLE
            numberX.setImageResource(R.drawable.icon_gift_num_x)
        }
    }

    private fun showGiftCountDigit(index: Int, digit: Int) {
        val resId = GiftBannerHelper.getFirstResId(digit)
        when (index) {
            0 -> setDigitImage(resId, ivGiftCountNum0)
            1 -> setDigitImage(resId, ivGiftCountNum1)
            2 -> setDigitImage(resId, ivGiftCountNum2)
            3 -> setDigitImage(resId, ivGiftCountNum3)
        }
    }

    private fun showComboDigit(index: Int, digit: Int) {
        val resId = GiftBannerHelper.getSecondResId(digit)
        when (index) {
            0 -> setDigitImage(resId, ivGiftCombo0)
            1 -> setDigitImage(resId, ivGiftCombo1)
            2 -> setDigitImage(resId, ivGiftCombo2)
            3 -> setDigitImage(resId, ivGiftCombo3)
        }
    }

    private fun setDigitImage(resId: Int, imageView: ImageView?) {
        imageView?.apply {
            visibility = View.VISIBLE
            setImageResource(resId)
        }
    }

    private fun cancelIconAnimation() {
        ivGiftIcon.cancelAnimation()
    }

    fun setBannerVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun hide() {
        setBannerVisible(false)
        setComboFireVisible(false)
    }

    /**
     * Clears the per-event state and disables GiftBannerHelper. isHidden and isReady are left
     * untouched, and no view is hidden here.
     */
    fun reset() {
        playing = false
        isEntering = false
        isExiting = false
        effectLevel = 0
        comboCount = 1
        giftCount = 1
        giftId = 0
        senderId = 0
        GiftBannerHelper.setEnabled(false)
        currentEvent = null
    }

    /**
     * 取消隐藏并重新显示当前事件
     */
    private val showBannerRunnable = object : Runnable {
        // Re-runs showEvent with the stored event, which also rebuilds and restarts the whole
        // animator set.
        override fun run() {
            isHidden = false
            showEvent(currentEvent)
        }
    }

    init {
        // Context is assigned first, because loadResources and the dp conversions below read it.
        this.context = viewGroup.context

        // 加载资源
        GiftBannerHelper.loadResources(context)

        // Each lookup uses !!, so a layout missing any of these ids fails at construction.
        tvSender = rootView.findViewById<TextView>(R.id.tv_sender)!!
        Log.d("dq-gift-k", "it=$rootView,tvSender=$tvSender")
        ivBackground = rootView.findViewById<ImageView>(R.id.gift_view_background)!!
        wrapGiftCount = rootView.findViewById<LinearLayout>(R.id.wrap_gift_count)!!
        wrapComboContainer = rootView.findViewById<RelativeLayout>(R.id.wrap_combo_container)!!
        wrapGiftCombo = rootView.findViewById<LinearLayout>(R.id.wrap_gift_combo)!!

        txtFortuneDiamNum = rootView.findViewById<TextView>(R.id.txt_fortune_diam_num)!!
        ivComboFire = rootView.findViewById<ImageView>(R.id.iv_combo_fire)!!

        ivAvatar = rootView.findViewById<ImageView>(R.id.iv_avatar)!!
        navFortune = rootView.findViewById<NiMoAnimationView>(R.id.nav_fortune)!!

        tvGiftInfo = rootView.findViewById(R.id.tv_gift_info)!!
        ivGiftIcon = rootView.findViewById<PathLottieView>(R.id.iv_gift_icon)!!
        ivGiftCountNum0 = rootView.findViewById<ImageView>(R.id.iv_gift_count_num0)!!
        ivGiftCountNum1 = rootView.findViewById<ImageView>(R.id.iv_gift_count_num1)!!
        ivGiftCountNum2 = rootView.findViewById<ImageView>(R.id.iv_gift_count_num2)!!
        ivGiftCountNum3 = rootView.findViewById<ImageView>(R.id.iv_gift_count_num3)!!
        ivGiftCombo0 = rootView.findViewById<ImageView>(R.id.iv_gift_combo0)!!
        ivGiftCombo1 = rootView.findViewById<ImageView>(R.id.iv_gift_combo1)!!
        ivGiftCombo2 = rootView.findViewById<ImageView>(R.id.iv_gift_combo2)!!
        ivGiftCombo3 = rootView.findViewById<ImageView>(R.id.iv_gift_combo3)!!

        // The background image is mirrored for right-to-left layouts; the slide direction is
        // flipped separately in the update listeners.
        isRtl = CommonUtil.isRtl(context)
        if (isRtl) {
            ivBackground.rotation = 180f
        }

        // The gift icon animation does not start by itself; bindEvent gives it a resource before
        // it plays.
        ivGiftIcon.setAutoPlay(false)
        this.callback = callback

        // 初始化动画
        enterAnimator = ValueAnimator.ofFloat(VALUE_MIN, VALUE_MAX)
        enterAnimator.duration = ENTER_DURATION_MS
        enterAnimator.interpolator = AccelerateDecelerateInterpolator()

        displayAnimator = ValueAnimator.ofFloat(VALUE_MIN, VALUE_MAX)
        displayAnimator.duration = DEFAULT_DISPLAY_DURATION_MS

        exitAnimator = ValueAnimator.ofFloat(VALUE_MIN, VALUE_MAX)
        exitAnimator.duration = EXIT_DURATION_MS
        exitAnimator.interpolator = AccelerateInterpolator()

        // reset runs once so that the counters start at their defaults before any event is shown.
        reset()
        isReady = true

        setupAnimators()
    }

    fun setupAnimators() {
        setupAnimatorListeners()
    }

    /**
     * 设置动画监听器
     */
    private fun setupAnimatorListeners() {
        // All listeners are removed first, so that calling this on every showEvent leaves exactly
        // one set of listeners on each animator.
        listOf(enterAnimator, displayAnimator, exitAnimator).forEach {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }
        enterAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // The banner slides in from one full screen width away to rest. On a 1080 px screen,
            // progress 0 gives 1080, progress 0.5 gives 540 and progress 1 gives 0; right-to-left
            // layouts negate it.
            val movePx = -(progress - 1f) * DensityUtil.getScreenWidth(context)
            rootView.translationX = if (isRtl) -movePx else movePx
        }

        enterAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isEntering = true
                AnimatorUtil.enableHardwareLayer(rootView)
            }

            // A finished enter clears isHidden and forces the banner visible, even if dismissEvent
            // had marked it hidden.
            override fun onAnimationEnd(animation: Animator) {
                isEntering = false
                isHidden = false
                setBannerVisible(true)
                AnimatorUtil.disableHardwareLayer(rootView)
            }
        })

        displayAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Each time the hold phase starts, it opens with one normal combo pulse.
                startComboScaleNormalAnimator()
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        })

        exitAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // The banner slides out the other way: progress 1 gives a full negative screen width,
            // mirrored for right-to-left layouts.
            val movePx = -(progress) * DensityUtil.getScreenWidth(context)
            rootView.translationX = if (isRtl) -movePx else movePx
        }

        exitAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isExiting = true
                wrapGiftCombo.clearAnimation()
                AnimatorUtil.enableHardwareLayer(rootView)
            }

            // After a complete exit the state is reset, the gift icon animation stops and the
            // owner is told that the banner is free.
            override fun onAnimationEnd(animation: Animator) {
                isExiting = false
                reset()
                cancelIconAnimation()
                notifyAnimationFinished()
                AnimatorUtil.disableHardwareLayer(rootView)
            }

            // Cancelling the exit also resets state and stops the icon animation.
            override fun onAnimationCancel(animation: Animator) {
                reset()
                cancelIconAnimation()
            }
        })
    }

    /**
     * 释放资源
     */
    fun release() {
        // Listeners are removed before the animators are cancelled, so releasing does not trigger
        // reset or the callback through them.
        releaseAnimator(displayAnimator)
        releaseAnimator(enterAnimator)
        releaseAnimator(exitAnimator)

        cancelAnimators()

        cancelIconAnimation()
        // Drops every pending runnable, including the hide, fire-swap and re-show posts.
        handler.removeCallbacksAndMessages(null)
        
        // 停止Drawable
        comboFireDrawable?.stop()
        comboFireDrawable = null
    }

    private fun releaseAnimator(animator: ValueAnimator?) {
        animator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
            end()
        }
    }

    private fun resetTranslation() {
        // A zero-length animator from 0 to 0 snaps translationX back to rest before the next slide
        // in.
        val resetAnim = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_X, 0f, 0f)
        resetAnim.duration = 0
        resetAnim.start()
        rootView.clearAnimation()
    }

    fun hideCombo(animated: Boolean) {
        // Hides the combo row and its digits at once; the animated argument plays no part.
        wrapComboContainer.visibility = View.GONE
        hideComboIcons()
    }

    private fun resetFireDrawable() {
        // Rewinds to the first frame before stopping, so the next start begins from the beginning.
        comboFireDrawable?.selectDrawable(0)
        comboFireDrawable?.stop()
    }

    private fun resetDisplayDuration(duration: Long) {
        // A duration of zero or less falls back to 2500 ms; the hold phase is rewound to its
        // start.
        val displayDur = if (duration <= 0) DEFAULT_DISPLAY_DURATION_MS else duration
        displayAnimator.duration = displayDur
        displayAnimator.currentPlayTime = 0
    }

    private fun adjustAnimatorPlayTime(duration: Long) {
        // AnimatorSet seeking exists only from Android O. Seeking to 250 ms, the length of the
        // enter animation, keeps the banner at rest and restarts the hold phase, and only if the
        // set has already started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && duration > 0 && animatorSet?.isStarted == true) {
            animatorSet?.currentPlayTime = SCALE_PLAY_TIME_MS.toLong()
        }
    }

    // Declared after the init block, which assigns the views they use.
    private val hideComboRunnable = object : Runnable {
        // Runs 6000 ms after the latest fire effect starts; it hides the fire and drops its
        // hardware layer.
        override fun run() {
            setComboFireVisible(false)
            AnimatorUtil.disableHardwareLayer(ivComboFire)
        }
    }

    private val fireStartRunnable = object : Runnable {
        override fun run() {
            // Replaces the intro frames with the looping big-fire frames and starts them, keeping
            // the new drawable so that reset and release can stop it.
            ivComboFire.setImageResource(R.drawable.icon_fire_big_anim)
            comboFireDrawable = ivComboFire.drawable as AnimationDrawable?
            comboFireDrawable?.start()
        }
    }
}
