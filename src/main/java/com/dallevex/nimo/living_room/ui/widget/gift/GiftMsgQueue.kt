package com.dallevex.nimo.living_room.ui.widget.gift

import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.utils.LogUtil
import java.util.concurrent.LinkedBlockingQueue

/**
 * FIFO of banner events bounded at 1024 entries. An event matching a queued one is merged into it
 * instead of added.
 */
class GiftMsgQueue(private val queueType: Int) {

    companion object {
        const val QUEUE_TYPE_SELF = 10
        const val QUEUE_TYPE_NORMAL = 11
        const val QUEUE_TYPE_HIGH = 12
        private const val MAX_CAPACITY = 1024
    }

    private var queue: LinkedBlockingQueue<PublicGiftBannerEvent> =
        LinkedBlockingQueue(MAX_CAPACITY)

    /**
     * Returns the live queue itself, so iterating it does not go through this object's
     * synchronized methods.
     */
    fun getQueue(): LinkedBlockingQueue<PublicGiftBannerEvent> {
        return this.queue

    }

    @Synchronized
    fun addGift(event: PublicGiftBannerEvent?): Boolean {
        // Only a null event or a null propsItem returns false. When the queue is full, offer drops the new
        // event.
        if (event == null || event.propsItem == null) {
            return false
        }
        var isExistOld = false
        val iterator = queue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (isSameGift(event, next)) {
                isExistOld = true
                // Merges into the first match via copyFrom(event). The queued event keeps its place in
                // line.
                next.copyFrom(event)
                LogUtil.debug("dq-gift", queueType.toString() + "，addGift old exist")
                break
            }
        }
        if (!isExistOld) {
            // Only new entries copy comboScore into startCombo and effectLevel into baseCombo. Merged entries keep their values.
            event.startCombo = event.comboScore
            event.baseCombo = event.effectLevel
            queue.offer(event)
            LogUtil.debug("dq-gift", queueType.toString() + "，addGift new offer ")
        }
        return true
    }

    @Synchronized
    private fun isSameGift(event: PublicGiftBannerEvent?, eventGift: PublicGiftBannerEvent?): Boolean {
        var result = false
        if (event != null && eventGift!=null){
            // Same gift when count, comboScore, senderUid and propsItem.iGiftId all match.
            result = eventGift.count == event.count
                    && eventGift.comboScore == event.comboScore
                    && eventGift.senderUid == event.senderUid   // 送礼人一致
                    && eventGift.propsItem.iGiftId == event.propsItem.iGiftId // 礼物id一致
        }
       return result
    }

    @Synchronized
    fun removeGift(event: PublicGiftBannerEvent?): Boolean {
        return this.queue.remove(event)
    }

    @Synchronized
    fun pollGift(): PublicGiftBannerEvent? {
        return this.queue.poll()
    }

    @Synchronized
    fun peekGift(): PublicGiftBannerEvent?{

        return this.queue.peek()
    }

    @Synchronized
    fun clearGifts() {
        this.queue.clear()
    }

    @Synchronized
    fun getSize(): Int {
        return this.queue.size
    }

}
