package com.dallevex.nimo.living_room.ui.widget.giftdialog

/**
 * Helper class for managing multi-send gift functionality
 *
 */
class GiftMultiSendHelper {
    var sendMode: Int = 2
    var enabled: Boolean = false // Multi-send toggle state
    var multiSendTarget: Long = 0 // Target for multi-send (0 = no target)

    /**
     * Check if multi-send can be started
     */
    fun canStartMultiSend(): Boolean {
        // Requires mode 2, the toggle on and no existing target, so a new start is refused while a
        // target is set.
        return sendMode == 2 && enabled && multiSendTarget == 0.toLong()
    }

    /**
     * Check if there's an existing multi-send target
     */
    fun hasMultiSendTarget(): Boolean {
        return multiSendTarget != 0.toLong()
    }
}
