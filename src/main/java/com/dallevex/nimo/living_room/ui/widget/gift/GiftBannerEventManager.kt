package com.dallevex.nimo.living_room.ui.widget.gift

import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.login.manager.UserMgr

/**
 * Process-wide queues: the current user's gifts, gifts with effectLevel >= 4, and the rest. pollEvent drains
 * them in that priority.
 */
object GiftBannerEventManager {

    private const val HIGH_LEVEL: Int = 4

    private val selfQueue: GiftMsgQueue = GiftMsgQueue(GiftMsgQueue.QUEUE_TYPE_SELF)
    private val highLevelQueue: GiftMsgQueue = GiftMsgQueue(GiftMsgQueue.QUEUE_TYPE_HIGH)
    private val normalQueue: GiftMsgQueue = GiftMsgQueue(GiftMsgQueue.QUEUE_TYPE_NORMAL)

    fun addEvent(event: PublicGiftBannerEvent?){

       event?.let {
           // The user's own gifts go to selfQueue whatever their effectLevel.
           if (isSelfGift(it.senderUid)){
               selfQueue.addGift(it)
           } else {
               // For example, effectLevel 4 goes to the high queue and effectLevel 3 to the
               // normal one.
               if (it.effectLevel >= HIGH_LEVEL) {
                   highLevelQueue.addGift(event)
                   try {
                       // 去除相同的普通礼物
                       removeSameGifts(it)
                   } catch (e: Exception) {

                   }
               }else{
                   normalQueue.addGift(event)
               }
           }
       }
    }

    private fun removeSameGifts(event: PublicGiftBannerEvent?){
        if (normalQueue.getSize() > 0 && event!=null){
            // Matches are collected first and removed afterwards, so normalQueue is not changed
            // while it is being iterated.
            val removeGiftMsgList = ArrayList<PublicGiftBannerEvent>()
            val iterator = normalQueue.getQueue().iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                if (isSameGift(next, event)){
                    removeGiftMsgList.add(next)
                }
            }

            if (removeGiftMsgList.size > 0 ){
                val removeIterator = removeGiftMsgList.iterator()
                while (removeIterator.hasNext()) {
                    normalQueue.removeGift(removeIterator.next())
                }
            }
        }
    }


    /**
     * 判断是否是同一个礼物
     */
    private fun isSameGift(event: PublicGiftBannerEvent?,eventGift: PublicGiftBannerEvent?): Boolean {
        var result = false
        if (eventGift != null) {
            val sendUid = eventGift.senderUid
            // Matches on senderUid, count and propsItem.iGiftId. Unlike GiftMsgQueue.isSameGift,
            // comboScore is not compared.
            if (event != null && sendUid == event.senderUid && eventGift.count == event.count && eventGift.propsItem.iGiftId == event.propsItem.iGiftId) {
                result = true
            }
        }
        return result
    }




    fun pollEvent(): PublicGiftBannerEvent?{
        return when{
            // Strict priority: normal events wait while any self or high-level event is queued.
            selfQueue.getSize()>0 -> selfQueue.pollGift()
            highLevelQueue.getSize()>0 -> highLevelQueue.pollGift()
            normalQueue.getSize()>0 -> normalQueue.pollGift()
            else -> null
        }
    }

    fun peekEvent(): PublicGiftBannerEvent?{
        val iSelfCount = selfQueue.getSize()
        val iHighCount = highLevelQueue.getSize()
        val iNormalCount = normalQueue.getSize()
        return when {
            iSelfCount > 0 -> selfQueue.peekGift()
            iHighCount > 0 -> highLevelQueue.peekGift()
            iNormalCount > 0 -> normalQueue.peekGift()
            else -> null
        }
    }

    fun isEmpty(): Boolean{
        return totalSize() == 0
    }

    private fun totalSize(): Int{
        return 0 + normalQueue.getSize() + highLevelQueue.getSize() + selfQueue.getSize()
    }


    /**
     * 清除所有礼物队列
     */
    fun clearAll() {
        normalQueue.clearGifts()
        highLevelQueue.clearGifts()
        selfQueue.clearGifts()
    }

    private fun isSelfGift(userId: Long): Boolean {
        val userProfile = UserMgr.getInstance().getUserInfo()
        // False unless the user is logged in and the profile's udbUserId equals userId. A null
        // profile or id gives false.
        return if (UserMgr.getInstance().isLoggedIn() && userProfile != null && userProfile.udbUserId != null && userProfile.udbUserId == userId) true else false
    }
}
