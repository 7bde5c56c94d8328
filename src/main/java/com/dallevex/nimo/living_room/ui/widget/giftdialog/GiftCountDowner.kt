/*
 * A main-thread Handler that counts down availability for a range of gift items. replaceItems
 * keeps the range and schedules one delayed message per item that is still available. Handling a
 * message takes the delay off the item's remaining seconds, tells the listener, then schedules
 * that item's next tick. Every message uses what 1000, so cancelScheduled clears them all.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GiftItem

class GiftCountDowner : Handler(Looper.getMainLooper()) {
    private val items: MutableList<GiftItem> = mutableListOf()
    private val oneHour: Long = 3600 * 1000
    private val oneDay: Long = oneHour * 24
    private val twoDay: Long = oneHour * 48
    var listener: GiftCountDownListener? = null
    private val shortInterval: Long = 10 * 1000
    private val mediumInterval: Long = 5 * 60 * 1000
    private val longInterval: Long = oneHour / 2
    private val noPriority: Long = -1

    override fun handleMessage(msg: Message) {
        val index: Int = msg.arg1
        val data: Bundle? = msg.data
        if(data != null) {
            try {
                val item = data.get("giftItem") as GiftItem
                val priority: Long = data.get("priority") as Long
                // The delay in milliseconds is turned into seconds before it is subtracted; for
                // example, a 300000 ms tick removes 300 s.
                item.lAvailableRemainSec -= priority / 1000
                listener?.onItemTick(index,item.lAvailableRemainSec)
            } catch (e: Throwable) {
                // a malformed tick is skipped; the item is rescheduled below
            }
        }

        // The next tick uses the item in items that matches by id, so a gift that is no longer in
        // the list stops ticking.
        items.find { gift -> gift?.iGiftId == index }?.let {
            scheduleItem(it)
        }

    }

    fun replaceItems(
        data: List<GiftItem>,
        giftIndexFrom: Int,
        giftIndexTo: Int
    ) {
        cancelScheduled()
        // Pending ticks are removed before the range check, so an invalid range stops all ticks
        // and leaves the old list in place. Both ends of the range are inclusive.
        if(giftIndexFrom < 0 ||
            giftIndexFrom > giftIndexTo ||
            giftIndexTo >= data.size
        ) return
        items.clear()
        items.addAll(data.subList(giftIndexFrom,giftIndexTo + 1))
        scheduleAvailableItems()
    }

    private fun scheduleAvailableItems() {
        items.filter { gift ->
            gift != null && gift.lAvailableEndTime > System.currentTimeMillis()
        }.forEach {
            scheduleItem(it)
        }
    }

    private fun scheduleItem(item: GiftItem) {
        var priority: Long = noPriority
        // The interval follows the time left. For example, 90 minutes (5,400,000 ms) falls between
        // one hour and one day and gives a 5-minute tick. Under an hour gives 10 s, and one to two
        // days gives 30 minutes. Zero, past or two days and more schedules nothing.
        when(item.lAvailableEndTime -  System.currentTimeMillis()) {
            in 1 until oneHour -> priority = shortInterval
            in oneHour until oneDay -> priority = mediumInterval
            in oneDay until twoDay -> priority = longInterval
            else -> priority = noPriority
        }
        if(priority == noPriority) return

        val msg = obtainMessage()
        msg.what = 1000
        msg.arg1 = item.iGiftId
        val data: Bundle = Bundle()
        data.putParcelable("giftItem",item)
        data.putLong("priority",priority)
        msg.setData(data)
        sendMessageDelayed(msg,priority)
        LogUtil.info("GiftCountDowner", "loopItem ${item.iGiftId} , priority: $priority")
    }

    fun cancelScheduled() {
        removeMessages(1000)
    }

    fun reset() {
        items.clear()
        listener = null
    }

    interface GiftCountDownListener {
        fun onItemTick(index: Int, remainSec: Long)
    }
}
