/*
 * Base class for a feed that merges bursts of one notice type into the chat list. A caller binds a
 * fragment and an adapter, then offers notices. offerNotice filters each notice by type and
 * visibility, then lets the subclass merge or queue it, and starts a Timer. Each timer tick takes
 * the next notice on the timer thread and posts it to the main thread. There the notice replaces
 * the adapter's last item if that item has the same type and is younger than the interval;
 * otherwise the subclass shows it. bind must run before offerNotice, and reset stops everything.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ViewModel

import com.dallevex.nimo.event.AbsNotice
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomChatAdapter
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.utils.CommonViewUtil

import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue

import kotlin.jvm.JvmField

abstract class BaseMsgMergeManager :  ViewModel(){

    /**
     * 通知类型
     */
    private var noticeType = -1
    /**
     * 是否正在合并通知
     */
    @JvmField
    var merging = false
    @JvmField
    protected var fragment: LivingRoomBaseFragment<*, *>? = null
    @JvmField
    protected var currentNotice: AbsNotice<*>? = null

    /**
     * 合并间隔时间
     */
    private var mergeIntervalMs: Long = 0

    /**
     * 是否正在等待合并
     */
    private var pending = false

    private var chatAdapter: LivingRoomChatAdapter? = null

    /**
     * 通知队列
     */
    private var noticeQueue: Queue<AbsNotice<*>>? = LinkedBlockingQueue(100)

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Timer ticks run on the Timer's own thread, so adapter work is posted through this
     * main-thread handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 绑定fragment 和 adapter
     */
    fun bind(fragment: LivingRoomBaseFragment<*, *>?, chatAdapter: LivingRoomChatAdapter?) {
        this.fragment = fragment
        this.chatAdapter = chatAdapter
        mergeIntervalMs = getMergeInterval()
        merging = false
        //设置默认的notice 类型
        noticeType = getNoticeType()
    }

    protected abstract fun getMergeInterval(): Long

    protected abstract fun getNoticeType(): Int


    /**
     * 启动定时合并
     */
    private fun scheduleTimer() {
        // Only one task exists at a time, so repeated offers do not stack timers; after reset both
        // fields are null and a fresh Timer is built.
        if(timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    dispatchNext()
                }
            }
            if(timer == null) {
                timer = Timer()
            }
            // The first run comes after 1000 ms, then every interval; for example, an interval of
            // 3000 gives runs at 1 s, 4 s, 7 s and so on.
            timer?.schedule(timerTask, 1000, mergeIntervalMs)
        }
    }

    /**
     * 取出下一条notice 并分发
     */
    private fun dispatchNext() {
        val notice = pollNextNotice()
        if ( notice!= null) {
            postNotice(notice)
            // Cleared so the next tick polls the queue instead of reposting the same notice.
            currentNotice = null
        } else {
            // An empty or busy tick only clears pending; the timer keeps running until reset.
            setPending(false)
        }
    }
    /**
     * 当前fragment 是否可以显示notice 信息
     */
    private fun canShowNotice(): Boolean {
        return fragment != null && !CommonViewUtil.isActivityInvalid(fragment!!.activity) && fragment!!.isVisible
    }

    /**
     * 获取目前正在合并的notice 信息
     */
    private fun pollNextNotice(): AbsNotice<*>? {
        var item: AbsNotice<*>? = null
        val isBusy = isBusy()
        // While the subclass reports busy, nothing is taken, and that tick clears pending.
        if (isBusy) {
            return null
        }
        // A notice held in currentNotice goes out before anything in the queue.
        item = if (currentNotice != null) {
            currentNotice
        } else {
            noticeQueue?.poll()
        }
        return item
    }

    protected abstract fun isBusy():Boolean

    /**
     * 添加Notice 到队列
     */
    fun offerNotice(notice: AbsNotice<*>?): Boolean {
        // Returns false for null, for other types, or when the fragment is gone or hidden.
        if (notice == null || notice.type != noticeType || !canShowNotice()) {
            return false
        }
        // The subclass absorbed the notice, so no queueing and no timer are needed.
        if (tryMerge(notice)) {
            return true
        }
        // Recreated here because reset sets the queue to null.
        if (noticeQueue == null) {
            noticeQueue = LinkedBlockingQueue(100)
        }
        //canQueue 返回false 时加入队列
        if (!canQueue(notice)) {
            noticeQueue?.offer(notice)
        }
        setPending(true)
        scheduleTimer()
        return true
    }

    /**
     * 返回true 时该Notice 已处理，不再入队
     */
    protected abstract fun tryMerge(notice: AbsNotice<*>?): Boolean

    protected abstract fun canQueue(notice: AbsNotice<*>?): Boolean

    private fun postNotice(notice: AbsNotice<*>) {
        // Visibility is checked on the timer thread before the post is made.
        if (canShowNotice()) {
            mainHandler.post {
                setPending(true)
                //尝试和最后的Notice 合并
                if (!mergeIntoLastItem(notice) && hasQueuedNotices()) {
                    showNotice(notice)
                }
            }
        }
    }

    protected abstract fun showNotice(notice: AbsNotice<*>?)


    private fun hasQueuedNotices(): Boolean {
        return (pending
                || noticeQueue != null && noticeQueue!!.size > 0)
    }

    private fun setPending(value: Boolean) {
        pending = value
    }

    /**
     * 和Adater 中最后的Notice合并
     */
    private fun mergeIntoLastItem(notice: AbsNotice<*>?): Boolean {
        // With no adapter or an empty list, there is nothing to merge with.
        val adapter = chatAdapter ?: return false
        val messages = adapter.getMessages()
        val len = messages?.size ?: 0
        if (notice == null || len == 0) {
            return false
        }
        val lastNotice = messages!![len - 1] as AbsNotice<*>?
        // Notice 和列表中的最后一个合并
        if (lastNotice != null && lastNotice.type == noticeType && hasQueuedNotices()) {
            val nowMs = System.currentTimeMillis()
            val timeOfLastNotice = lastNotice.timestamp
            // With an interval of 3000 and the last notice at 10000, a notice at 12500 (2500 ms
            // later) replaces it; at 13000 the gap equals 3000, so the notice is shown instead.
            if (nowMs - timeOfLastNotice < mergeIntervalMs) {
                adapter.replaceLastNotice(notice)
                return true
            }
        }
        return false
    }

    /**
     * 结束通知链接合并，重制状态
     */
    fun reset() {
        noticeQueue?.clear()
        noticeQueue = null
        // Drops posts that have not run yet, so none reaches the adapter after reset; fragment,
        // adapter and type remain bound.
        mainHandler.removeCallbacksAndMessages(null)
        currentNotice = null
        merging = false
        // A cancelled Timer cannot be reused, so it is cleared and scheduleTimer builds a new one.
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }
}
