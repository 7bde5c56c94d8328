/*
 * Shows incoming public gift events in up to two stacked banner items, merging a repeat of a gift
 * into the banner already playing it and otherwise queuing it in the process-wide
 * GiftBannerEventManager. refreshBanners loads the next queued event into each idle, ready item.
 * It re-posts itself every REFRESH_DELAY_MS while an item plays, and either item's animCallback
 * also triggers it. updateAnimation compares the two items' effective levels and playing state,
 * then swaps their vertical positions with a short translation that flips reversed. Window
 * visibility sets each item's isReady flag, and detaching clears the shared queues, releases both
 * items and drops pending refreshes.
 */
package com.dallevex.nimo.living_room.ui.widget.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.event.GiftBannerAnimEvent
import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GiftItem

class GiftBannerAnimEffectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Moved down by the second item's height on a swap, and back to zero on the next swap.
     */
    private var firstItemView: GiftBannerAnimItemView? = null

    /**
     * Stays null until setStateFlags is called with visible false, so until then only one banner
     * runs.
     */
    private var secondItemView: GiftBannerAnimItemView? = null

    /**
     * Set only by setStateFlags; refreshBanners uses it with enabled to choose between posting a
     * GiftBannerAnimEvent and reordering the banners.
     */
    private var visible = false

    /**
     * True after an odd number of completed swaps; only onAnimationEnd flips it.
     */
    private var reversed = false
    /**
     * Blocks a second swap from starting while one is running.
     */
    private var animating = false
    /**
     * Only gates whether setEnabledFlag refreshes immediately.
     */
    private var ready = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val eventManager = GiftBannerEventManager
    /**
     * Starts from the landscape check in init and is later overwritten by setEnabledFlag.
     */
    private var enabled = true


    /**
     * Posted only through scheduleRefresh, which keeps at most one copy pending.
     */
    private val updateRunnable = object : Runnable{
        override fun run() {
            refreshBanners()
        }
    }

    /**
     * Shared by both items, so either banner finishing triggers a full refresh of both.
     */
    private val animCallback = object : GiftBannerAnimItemView.GiftAnimCallback{
        override fun onAnimationFinished() {
            refreshBanners()
        }
    }


    init {
        enabled = CommonUtil.isLandscape(context)
        createFirstItemView()
    }

    private fun createFirstItemView() {
        firstItemView = GiftBannerAnimItemView(this, animCallback)
        val view=firstItemView?.rootView
        // Removing first keeps addView from failing when this layout already holds the root view.
        removeView(view)
        addView(view)
    }

    private fun createSecondItemView() {
        secondItemView= GiftBannerAnimItemView(this,animCallback)
        val view=secondItemView?.rootView
        removeView(view)
        addView(view)
    }

    /**
     * 设置状态标记，visible 为 false 时创建第二个横幅
     */
    fun setStateFlags(ready: Boolean, visible: Boolean){
        // Each call with visible false builds a new second item and adds its view.
        this.ready = ready
        this.visible = visible
        if (!this.visible) {
            createSecondItemView()
        }
    }

    /**
     * Returns true only when the banner is playing the same gift, so the caller can skip queuing.
     */
    private fun tryShowInView(event: PublicGiftBannerEvent?, view: GiftBannerAnimItemView?): Boolean {
        if (event != null && view != null && view.playing && isSameGift(event, view)) {
            view.updateGiftEvent(event)
            return true
        }
        return false
    }
    /**
     * 判断是否是同一个礼物
     */
    private fun isSameGift(event: PublicGiftBannerEvent?, view: GiftBannerAnimItemView?): Boolean {
        // Events with bannerType 1 never count as the same gift, so they are never merged into a playing
        // banner.
        if (event == null || view == null || event.bannerType == 1) {
            return false
        }
        // A gift id of 0 or less never matches; for example, gift 5, count 10, sender 7 matches
        // only a view showing giftId 5, giftCount 10, senderId 7.
        var result = false
        val giftInfoBean: GiftItem? = event.propsItem
        if (giftInfoBean != null && giftInfoBean.getIGiftId() > 0) {
            val senderUid = event.senderUid
            if (giftInfoBean.getIGiftId() == view.giftId && event.count == view.giftCount && senderUid == view.senderId) {
                result = true
            }
        }
        return result
    }

    fun onGiftReceived(event: PublicGiftBannerEvent?){
        val ab = ABTestManager.getInstance()
        val giftBannerTest = if(ab.getPublicGiftBanner() == 0) true else false

        // When ab.getPublicGiftBanner() returns 0, every incoming event is ignored.
        if (event!=null && event.propsItem!=null && !giftBannerTest){
            if (!visible) {
                visibility = VISIBLE
            }
            // Only a merge into the first banner posts a GiftBannerAnimEvent; a merge into the
            // second only re-checks the order.
            if (tryShowInView(event, firstItemView)) {
                updateAnimation()
                postGiftAnimEvent(true)
            } else if ( tryShowInView(event, secondItemView)) {
                updateAnimation()
            } else {
                // A gift that nothing could merge is queued, and the refresh lets an idle banner
                // take it at once.
                eventManager.addEvent(event)
                LogUtil.debugFormatted(LOG_TAG, "onGiftReceived,level=%s=" ,event.senderUid)
                refreshBanners()
            }
        }
    }

    private fun postGiftAnimEvent(playSwitch: Boolean){
        val notifyOtherPlaying = GiftBannerAnimEvent(1044, playSwitch)
        EventBusManager.post(notifyOtherPlaying)
    }

    private fun refreshBanners() {
        // Both banners remove from the queue. The second first offers its event to the top banner
        // for merging in doPollEvent.
        val firstPlaying = doPollEvent(firstItemView)
        val secondPlaying = doPollEvent(secondItemView, true, firstItemView)
        // Runs after both polls, so it sees the queue head left over once the idle banners have
        // taken their events.
        showNextGift(firstPlaying, secondPlaying)

        // While visible and enabled, it posts the helper's enabled flag instead of swapping
        // banners.
        if (visible && enabled) {
            postGiftAnimEvent(GiftBannerHelper.isEnabled())
        } else {
            updateAnimation()
        }

        // Both flags give the state before this refresh loaded new events, so a banner that only
        // just started does not schedule polling by itself.
        if (firstPlaying || secondPlaying) {
            scheduleRefresh()
        }
    }

    private fun scheduleRefresh() {
        // Dropping the pending runnable first keeps repeated calls from stacking refreshes.
        handler.removeCallbacks(updateRunnable)
        handler.postDelayed(updateRunnable, REFRESH_DELAY_MS.toLong())
    }

    private fun showNextGift(firstPlaying: Boolean, secondPlaying: Boolean) {
        // Applies only while the first banner plays someone else's gift and either the second
        // plays or the view is visible and enabled.
        if (firstPlaying && (secondPlaying || enabled && visible) && !GiftBannerHelper.isCurrentUser(firstItemView?.senderId)) {
            if (firstItemView!=null && !firstItemView!!.isHidden) {
                val event: PublicGiftBannerEvent? = eventManager.peekEvent()
                // Only a current-user event at the queue head is taken here and passed to
                // firstItemView.dismissEvent.
                if (event != null && GiftBannerHelper.isCurrentUser(event.senderUid)) {
                    eventManager.pollEvent()
                    firstItemView?.dismissEvent(event)
                }
            }
        }
    }
    private fun doPollEvent(itemView: GiftBannerAnimItemView?, isSecondView: Boolean = false, headView: GiftBannerAnimItemView? = null): Boolean{
        var playing = false
        // A null or not-ready item leaves the queue untouched and counts as not playing.
        if (itemView?.isReady!=true){
            return playing
        }
        playing = itemView.playing
        if (!playing) {
            var event: PublicGiftBannerEvent? = eventManager.pollEvent()
            // For the second banner, an event matching the head banner's gift is merged there, and
            // the next event is polled instead.
            if (isSecondView && event!=null && isSameGift(event, headView)){
                headView?.updateGiftEvent(event)
                event = eventManager.pollEvent()
            }
            if (event != null) {
                itemView.showEvent(event)
            } else {
                // An empty queue hides an idle banner.
                itemView.setBannerVisible(false)
            }
        }
        return playing
    }

    private fun updateAnimation() {
        // A missing item counts as level 0.
        val firstLevel: Int = firstItemView?.getEffectiveLevel() ?: 0
        val secondLevel: Int = secondItemView?.getEffectiveLevel() ?: 0
        // The banner with the higher effective level goes on top; for example, unreversed with
        // levels 2 and 5 swaps, and a later swap back needs the second below the first.
        if (!reversed && secondLevel > firstLevel) {
            startSwapAnimation()
        } else if (reversed && secondLevel < firstLevel) {
            startSwapAnimation()
        } else {
            val firstPlaying: Boolean = firstItemView?.playing ?: false
            val secondPlaying: Boolean =  secondItemView?.playing ?: false

            // With equal levels, a playing banner is moved above an idle one.
            if (!reversed && !firstPlaying && secondPlaying) {
                startSwapAnimation()
            } else if (reversed && firstPlaying && !secondPlaying) {
                startSwapAnimation()
            }
        }
    }

    private fun startSwapAnimation() {

        // A null from isReady or isTransitioning also blocks the swap.
        if (animating || firstItemView == null || secondItemView?.isReady!=true  || firstItemView?.isTransitioning()!=false || secondItemView?.isTransitioning()!=false){
            return
        }
        animating = true
        val firstView: View? = firstItemView!!.rootView
        val secondView: View = secondItemView?.rootView!!
        // Distance is the second root's measured height plus its top margin, so 120 px plus an 8
        // px margin moves each view 128 px.
        val height: Int = secondView.measuredHeight + (secondView.getLayoutParams() as LayoutParams).topMargin
        val animator: ObjectAnimator
        val animator2: ObjectAnimator
        if (!reversed) {
            animator = ObjectAnimator.ofFloat(firstView, View.TRANSLATION_Y, 0f, height.toFloat())
            animator2 = ObjectAnimator.ofFloat(secondView, View.TRANSLATION_Y, 0f, -height.toFloat())
        } else {
            // Both views return to translation 0, undoing the earlier swap.
            animator = ObjectAnimator.ofFloat(firstView, View.TRANSLATION_Y, 0f)
            animator2 = ObjectAnimator.ofFloat(secondView, View.TRANSLATION_Y, 0f)
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator, animator2)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = ANIM_DURATION_MS
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
                reversed = !reversed
            }
        })
        animatorSet.start()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Items accept events only while the window is VISIBLE; the same value is copied onto this
        // view.
        val ready = visibility == View.VISIBLE
        triggerItemViewVisibilityChanged(ready)
        setVisibility(visibility)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        firstItemView?.setupAnimators()
        secondItemView?.setupAnimators()
    }

    private fun triggerItemViewVisibilityChanged(ready: Boolean){
        firstItemView?.isReady = ready
        secondItemView?.isReady = ready
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseItems()
        // Removes any pending updateRunnable so no refresh runs after detaching.
        handler.removeCallbacksAndMessages(null)
    }



    fun setEnabledFlag(enabled: Boolean) {
        this.enabled = enabled
        if (ready) {
            refreshBanners();
        }
    }

    private fun releaseItems() {
        // The queues belong to a process-wide object, so this also clears events that other
        // instances queued.
        eventManager.clearAll()
        firstItemView?.let {
            it.release()
            it.reset()
        }

        secondItemView?.let {
            it.release()
            it.reset()
        }
    }

    /**
     * 控制礼物横幅的显示
     */
    fun setBannerVisible(show: Boolean){
        setVisibility(if (show) VISIBLE else GONE)

        // Showing or hiding, both banners are stopped and every queued gift is dropped.
        stopAnimations()
        clearEventQueues()
    }

    private fun stopAnimations() {
        if (firstItemView != null) {
            firstItemView!!.hide()
        }
        if (secondItemView != null) {
            secondItemView!!.hide()
        }
    }

    private fun clearEventQueues() {
        eventManager.clearAll()
    }

    companion object {
        private const val LOG_TAG = "dq-gift"
        private const val ANIM_DURATION_MS = 200L
        private const val REFRESH_DELAY_MS = 500
    }

}
