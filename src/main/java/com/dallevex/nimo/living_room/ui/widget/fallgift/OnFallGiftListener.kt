/*
 * Single callback through which a fall gift id is delivered to the implementer.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

/**
 * 掉落礼物控件的监听器
 */

interface OnFallGiftListener {
    fun onFallGift(fallGiftId: Int)
}
