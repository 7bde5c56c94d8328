package com.dallevex.nimo.living_room.ui.manager

import com.calnorel.wup.nimobase.GiftItem

/**
 * Request queued by acquireAnimatorIndex when no animator slot is available.
 */
data class FlowerWaitQueueBean(
    val uid: Long,
    val giftItem: GiftItem)
