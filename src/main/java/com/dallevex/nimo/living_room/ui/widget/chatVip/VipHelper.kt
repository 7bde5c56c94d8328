/*
 * Queues incoming chat events and plays them one at a time in a pinned container, sliding each in
 * and later sliding the whole container away. handleEvent appends events; bindAdapter, called with
 * bound list positions, raises lastTime to the newest bound event's timestamp and posts playNext
 * once that reaches the queue head's timestamp. playNext shows the head only while its timestamp
 * is at most lastTime, and each shown item schedules the next playNext 2.5 or 3 s later, so items
 * go out in order as the list catches up. When the head is missing or still ahead, fadeOutCurrent
 * hides the container and reset clears state and posts playNext again. lastTime, thresholdReached,
 * stickyHolder and the animators are shared by all these steps, and cancelAll stops them.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatViewHolder
import com.dallevex.nimo.utils.DensityUtil
import java.util.LinkedList

class VipHelper : AbsStickyHelper() {

    companion object {
        const val MAX_QUEUE_SIZE = 5000
    }

    interface VipRunningListener {
        fun onRunningChanged(isRunning: Boolean)
    }

    interface DismissListener {
        fun onDismissStarted()
        fun onDismissed()
        fun onReset()
    }

    private var stickyHolder: RecyclerView.ViewHolder? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Newest event timestamp seen by bindAdapter; queued items with a timestamp at or below it may
     * be shown.
     */
    private var lastTime = 0L
    /**
     * Set in bindAdapter and cleared only in reset, so bindAdapter posts playNext at most once per
     * play cycle.
     */
    private var thresholdReached = false // 首条入场时间到达时即触发播放
    private var translationAnimator: ObjectAnimator? = null
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    private var dismissListener: DismissListener? = null
    private var runningListener: VipRunningListener? = null
    /**
     * Used as a FIFO queue: added at the tail, read and removed at the head.
     */
    private val playList by lazy(LazyThreadSafetyMode.NONE) {
        LinkedList<LivingRoomMessageEvent<*>>()
    }
    private val handler by lazy(LazyThreadSafetyMode.NONE) {
        // The no-argument Handler binds to the Looper of the thread that first reads this
        // property, and every posted playNext runs there.
        Handler()
    }

    /**
     * Exceptions from playNext are caught and printed here, so they do not reach the looper that
     * runs the post.
     */
    private val advanceRunnable = Runnable {
        try {
            playNext()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playNext() {
        if (playList.isNotEmpty()) {
            val item = playList.peek()
            val time = item?.timestamp ?: 0L
            // For example, with lastTime 1200 a head stamped 1000 is shown, while a head stamped
            // 1500 makes the current view fade out instead.
            if (time <= lastTime) {
                val showItem = playList.poll()
                // bindSticky creates the view holder only the first time; after that the same
                // holder is rebound for every item.
                bindSticky(adapter as ISticky?)
                stickyHolder?.let { holder ->
                    container?.let { container ->
                        if (container.childCount > 0) {
                            val currentView = container.getChildAt(0)
                            translationAnimator = ObjectAnimator.ofFloat(currentView,
                                "translationY", 0f, -currentView.measuredHeight.toFloat())
                            translationAnimator?.duration = 280
                            translationAnimator?.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    clearAndShow(time, holder, showItem)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            })
                            translationAnimator?.start()
                        } else {
                            showItem(time, holder, showItem, true)
                        }
                    }
                }
            } else {
                fadeOutCurrent()
            }
        } else {
            fadeOutCurrent()
        }
    }

    private fun clearAndShow(time: Long, holder: RecyclerView.ViewHolder, showItem: LivingRoomMessageEvent<*>) {
        try {
            // The same holder's itemView is reused, so it must be detached here before showItem
            // adds it again; addView rejects a view that still has a parent.
            container?.removeAllViews()
            showItem(time, holder, showItem, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isOldShow is true when the container was empty, and then the container itself also fades in
     * and drops into place.
     */
    private fun showItem(time: Long, holder: RecyclerView.ViewHolder, showItem: LivingRoomMessageEvent<*>, isOldShow: Boolean) {
        try {
            container?.let { container ->
                (adapter as? ISticky)?.bindViewHolder(holder, showItem)
                container.addView(holder.itemView)
                // Kept invisible until the scroll animator actually starts, which matters when
                // that start is delayed by 400 ms.
                setHolderVisibility(holder, View.INVISIBLE)
                // Measuring with UNSPECIFIED specs gives measuredHeight values before layout, and
                // the slide distances below depend on them.
                container.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val scrollAnimator = ObjectAnimator.ofFloat(holder.itemView, "translationY",
                    holder.itemView.measuredHeight.toFloat(), 0f)
                val contentAnimator = ObjectAnimator.ofFloat(holder.itemView, "alpha",
                    0.3f, 1f)
                scrollAnimator.duration = 450
                contentAnimator.duration = 450
                scrollAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        // The next playNext is scheduled only after the item has fully slid into
                        // place.
                        scheduleDismiss(time)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                        setHolderVisibility(holder, View.VISIBLE)
                        runningListener?.onRunningChanged(true)
                    }

                })
                showAnimator = AnimatorSet()
                if (isOldShow) {
                    val translationYAni = ObjectAnimator.ofFloat(this.container, "alpha", 0f, 1f)
                    val translationXAni = ObjectAnimator.ofFloat(this.container, "translationY", -container.measuredHeight.toFloat(), 0f)
                    scrollAnimator.startDelay = 400
                    contentAnimator.startDelay = 400
                    showAnimator?.playTogether(scrollAnimator, contentAnimator, translationYAni, translationXAni)
                    // Setting an AnimatorSet's duration applies 640 ms to all four animators,
                    // replacing their 450 ms; the non-delayed branch keeps 450 ms.
                    showAnimator?.duration = 640
                } else {
                    showAnimator?.playTogether(scrollAnimator, contentAnimator)
                }
                showAnimator?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scheduleDismiss(time: Long) {
        // For example, an item stamped 1000 with lastTime 1200 stays 2.5 s, while one equal to
        // lastTime stays 3 s.
        handler.postDelayed(advanceRunnable, if (time < lastTime) 2500 else 3000)
    }

    fun setHolderVisibility(holder: RecyclerView.ViewHolder?, visibility: Int) {
        holder?.itemView?.let {
            holder.itemView.visibility = visibility
        }
    }

    private fun fadeOutCurrent() {
        try {
            container?.let { container ->
                if (container.childCount > 0) {
                    val currentView = container.getChildAt(0)
                    currentView.findViewById<TextView>(R.id.tv_msg)?.let {
                        it.ellipsize = TextUtils.TruncateAt.END
                        // The outgoing message is capped at two lines with an ellipsis before it
                        // slides away.
                        it.maxLines = 2
                    }
                    val translationXAni = ObjectAnimator.ofFloat(currentView, "translationY", 0f, -currentView.measuredHeight.toFloat())
                    translationXAni.duration = 640
                    val translationYAni = ObjectAnimator.ofFloat(this.container, "alpha", 1f, 0f)
                    val translationAni = ObjectAnimator.ofFloat(this.container, "translationY", 0f, -container.measuredHeight.toFloat())

                    translationYAni.startDelay = 320
                    translationAni.startDelay = 320

                    hideAnimator = AnimatorSet()
                    hideAnimator?.playTogether(translationXAni, translationYAni, translationAni)
                    // The 740 ms applies to all three animators; the container's fade and slide
                    // start 320 ms after the item starts moving up.
                    hideAnimator?.duration = 740
                    hideAnimator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            dismissListener?.onDismissed()
                            dismissListener?.onReset()
                            // reset empties the container and posts playNext, so queued items that
                            // are already due start a new cycle.
                            reset()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            dismissListener?.onDismissStarted()
                        }
                    })
                    hideAnimator?.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reset() {
        try {
            thresholdReached = false // 重置播放时间门限状态
            container?.removeAllViews()
            // Posted rather than called directly, so playNext runs after the current callback
            // returns.
            handler.post(advanceRunnable)
            // thresholdReached was just cleared, so listeners always get false from here.
            runningListener?.onRunningChanged(thresholdReached)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindAdapter(adapter: RecyclerView.Adapter<*>, position: Int) {
        // Only the first adapter is kept for creating and binding the pinned view; the adapter
        // passed in is still used below to read this position's event.
        if (this.adapter == null) {
            this.adapter = adapter
        }
        // While the queue is empty, lastTime is not raised either.
        if (container == null || playList.size == 0) {
            return
        }
        (adapter as ISticky).getStickyEvent(position)?.let {
            val eventTime = it.timestamp
            if (eventTime > lastTime) {
                lastTime = eventTime
                val headTime = peekHeadTime()
                // For example, with a head stamped 1000 and lastTime 900, binding an event stamped
                // 1050 sets lastTime to 1050 and posts playNext; a head stamped 0 never triggers
                // it.
                if (!thresholdReached && headTime > 0 && eventTime >= headTime) {
                    thresholdReached = true
                    handler.post(advanceRunnable)
                }
            }
        }
    }

    private fun peekHeadTime(): Long {
        if (playList.isNotEmpty()) {
            val first = playList.peek()
            return first?.timestamp ?: 0
        }
        return 0L
    }

    override fun handleEvent(messageEvent: LivingRoomMessageEvent<*>?) {
        messageEvent?.let {
            // For example, with 5000 items queued, the oldest is removed and the new one added,
            // keeping the size at 5000.
            if (playList.size >= MAX_QUEUE_SIZE) {
                playList.poll() // 超过 MAX_QUEUE_SIZE 上限时移除头部元素
            }
            playList.add(messageEvent)
        }
    }

    private fun bindSticky(adapter: ISticky?) {
        if (stickyHolder == null && adapter != null && container != null) {
            val holder = adapter.createViewHolder(container)
            // The item view's layout params must be LinearLayout.LayoutParams; a null or other
            // type makes this cast throw.
            val l = holder?.itemView?.layoutParams as LinearLayout.LayoutParams
            l.let {
                val topMargin = DensityUtil.dip2px(NiMoApplication.getContext(), 12f)
                val bottomMargin = DensityUtil.dip2px(NiMoApplication.getContext(), 8f)
                // As called, 12 dp goes to the left and right margins and 8 dp to the top and
                // bottom.
                it.setMargins(topMargin, bottomMargin, topMargin, bottomMargin)
            }
            // The pinned row takes a tap as the subscription tip's (StickyFrameLayout shows it).
            (holder as? LivingRoomChatViewHolder)?.isHighlighted = true
            stickyHolder = holder
        }
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    fun setRunningListener(runningListener: VipRunningListener?) {
        this.runningListener = runningListener
    }

    fun cancelAll() {
        // lastTime and thresholdReached are kept as they are.
        playList.clear()
        translationAnimator?.cancel()
        showAnimator?.cancel()
        hideAnimator?.cancel()
        // Cancelling a running animator also fires its onAnimationEnd, so the end callbacks can
        // still post advanceRunnable while this runs. Removing it last drops whatever they posted.
        handler.removeCallbacks(advanceRunnable)
    }
}
