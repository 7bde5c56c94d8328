/*
 * Plays queued pay-chat notices one at a time as a horizontal marquee that crosses the whole
 * screen. Events enter a bounded FIFO queue through onNoticeEvent, and lastTag tracks the newest
 * timestamp seen. A new timestamp starts a playback chain only when none is running. Each playNext
 * takes the queue head, binds a pooled row, adds it invisibly and, after layout, slides it from
 * one screen edge to the other at a fixed speed. When that animation ends, the row is removed and
 * recycled and the next play is posted. Once the queue is empty and no row is showing, running is
 * cleared and vipRunningListener is told; detaching from the window resets the layout.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.paychat.PayChatRichTextNotice

import java.util.LinkedList

class LivingShowStickyFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StickyNoticeListener {

    companion object {
        /**
         * 计算式(75 * density)
         */
        val speed = 75 * Resources.getSystem().displayMetrics.density
        /**
         * When the queue already holds this many events, the oldest is dropped before the new one
         * is added.
         */
        const val MAX_QUEUE_SIZE = 5000
        private const val TAG = "LivingShowStickyFrameLayout"
    }

    /**
     * True from the moment playNextTask is posted until finishPlay runs; it stops a second
     * playback chain from starting.
     */
    private var running: Boolean = false

    private var innerLayout: LinearLayout? = null

    /**
     * 已收到消息的最大时间戳
     * 队首消息的时间戳不超过它时才播放
     */
    private var lastTag: Long = 0

    /**
     * 待播放的消息队列
     */
    private val playList: LinkedList<LivingRoomMessageEvent<*>> by lazy(LazyThreadSafetyMode.NONE) { LinkedList() }

    /**
     * 是否正在移除
     */
    var isRemoving: Boolean = false

    /**
     * Returns 0 for an empty queue, which onNoticeEvent treats as nothing to play.
     */
    private val peekTime: Long
        get() = if (playList.isEmpty()) 0 else playList.peek()?.timestamp ?: 0

    /**
     * Exceptions thrown by playNext are printed and not rethrown.
     */
    private fun runPlayNext(viewGroup: LivingShowStickyFrameLayout) {
        try {
            viewGroup.playNext()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var animator: ViewPropertyAnimator? = null

    /**
     * 播放下一条的任务
     */
    private val playNextTask = Runnable {
        runPlayNext(this)
    }

    var vipRunningListener: VipHelper.VipRunningListener? = null
    private var playEnabled: Boolean = true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onNoticeEvent(event: LivingRoomMessageEvent<*>?) {
        event?.let {
            if (playList.size >= MAX_QUEUE_SIZE) {
                playList.poll()
            }
            playList.add(it)
        }
        // A null event can still reach this point, but only a non-null event with a newer
        // timestamp can start playback.
        if (playList.size == 0) return
        // Events with an equal or older timestamp are queued but neither advance lastTag nor start
        // playback.
        if (event != null && event.timestamp > lastTag) {
            LogUtil.info(
                "Alex.payChat",
                "show room prepare play animation isRunning=$running, peekTime=$peekTime, tag=${event.timestamp}"
            )
            lastTag = event.timestamp
            // For example, with the head at timestamp 100, a new event at 120 and nothing running,
            // playback is posted.
            if (!running && peekTime > 0 && event.timestamp >= peekTime) {
                // 重置延时播放
                removeCallbacks(playNextTask)
                running = true
                post(playNextTask)
            }
        }
    }

    override fun setSubscribeEnabled(enabled: Boolean) {
        playEnabled = enabled
    }

    fun setContainerVisibility(visibility: Int) {
        innerLayout?.visibility = visibility
    }

    fun reset() {
        playList.clear()
        // Cancelling the animator skips its end action, so the cancelled row is not recycled and
        // no further playNext is scheduled.
        animator?.cancel()
        running = false
        removeCallbacks(playNextTask)
        removeAllViews()
    }

    private fun playNext() {
        val isEmpty = playList.isEmpty()
        if (isEmpty) {
            finishIfEmpty()
            return
        }

        val tag = playList.peek()?.timestamp ?: 0
        // A head newer than lastTag is not played yet, and playback ends if no row is showing.
        if (tag > lastTag) {
            finishIfEmpty()
            return
        }
        val poll = playList.poll()
        // May return a pooled row; the bind calls below overwrite its previous content.
        val item = LivingShowPayChatView.obtain(context)
        item.bindMessageNotice(poll?.data as? MessageNotice)
        if (poll?.data is PayChatRichTextNotice) {
            item.bindRichTextNotice(poll?.data as? PayChatRichTextNotice)
        } else if (poll?.data is MessageNotice) {
            item.bindMessageNotice(poll?.data as? MessageNotice)
        }
        // WRAP_CONTENT makes measuredWidth reflect the row's content, and the start position and
        // duration are computed from it.
        item.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Kept invisible until the animation starts, so the row is not drawn at its default
        // position first.
        item.visibility = View.INVISIBLE
        // rtl适配
        item.layoutDirection = if (CommonUtil.isRtlLayout()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        item.findViewById<ImageView>(R.id.iv_pay_chat_label).rotationY = if (CommonUtil.isRtlLayout()) 180f else 0f
        addView(item)
        // Posted so the row has been measured before startAnimation reads measuredWidth.
        item.post {
            startAnimation(item, this, tag)
        }

    }

    private fun startAnimation(chatView: LivingShowPayChatView, viewGroup: LivingShowStickyFrameLayout, tag: Long) {
        // In LTR the row starts just beyond the right edge; in RTL it starts its own width to the
        // left of the screen.
        chatView.x = if (CommonUtil.isRtlLayout())
            -1f * chatView.measuredWidth
        else
            CommonUtil.getScreenWidth(viewGroup.context).toFloat() // 跑马灯起始位置
        // 跑马灯移动时长
        val duration = 1000 * (chatView.measuredWidth + CommonUtil.getScreenWidth(viewGroup.context)) / speed
        LogUtil.info("Alex.payChat", "show room animation duration=$duration ")
        val targetX = if (CommonUtil.isRtlLayout())
            CommonUtil.getScreenWidth(viewGroup.context).toFloat()
        else
            -1f * chatView.measuredWidth
        // The linear interpolator keeps the speed constant for the whole crossing.
        animator = chatView.animate().translationX(targetX).setInterpolator(LinearInterpolator()).withStartAction {
            onAnimationStart(chatView, viewGroup)
        }.withEndAction {
            onAnimationEnd(viewGroup, chatView, tag)
        }.setDuration(duration.toLong())
        animator?.start()
    }

    private fun onAnimationStart(chatView: LivingShowPayChatView, viewGroup: LivingShowStickyFrameLayout) {
        chatView.visibility = View.VISIBLE
        viewGroup.vipRunningListener?.onRunningChanged(true)
    }

    private fun onAnimationEnd(viewGroup: LivingShowStickyFrameLayout, chatView: LivingShowPayChatView, tag: Long) {
        // The row is removed before it is recycled, so the pooled view has no parent.
        viewGroup.removeView(chatView)
        LivingShowPayChatView.recycle(chatView)
        viewGroup.scheduleNext(tag)
    }

    private fun finishIfEmpty() {
        // A row still on screen will schedule the next play when it ends, so playback only
        // finishes once no rows remain.
        if (childCount <= 0) {
            finishPlay()
        }
    }

    private fun finishPlay() {
        try {
            running = false
            removeAllViews()
            removeCallbacks(playNextTask)
            vipRunningListener?.onRunningChanged(running)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scheduleNext(tag: Long) {
          // A zero delay still runs playNextTask on a later message-loop pass, after the current
          // end action returns.
          postDelayed(playNextTask, 0)
    }


}
