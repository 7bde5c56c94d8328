/*
 * Arranges the stranger list by keeping only sessions whose iDisplayArea is 2, in input order. It
 * adds no divider or header, so getSentinelIndex always returns -1, removeSentinel does nothing,
 * and displayCount equals the list size.
 */
package com.dallevex.nimo.imessage.ui.adapter.center.impl

import com.calnorel.wup.msgcenterstruct.MsgSession

class StrangerMessageCenterAdapterDaoImpl : BaseCenterAdapterDaoImpl() {

    private var displayCount: Int = 0

    override fun arrangeSessions(data: List<MsgSession>): List<MsgSession> {
        val result = mutableListOf<MsgSession>()
        val normalSessionTemp = mutableListOf<MsgSession>()
        for (session in data) {
            val iDisplayArea = session.iDisplayArea
            when (iDisplayArea) {
                2 -> {
                    // 只保留展示区域为2的会话
                    normalSessionTemp.add(session)
                }
            }
        }

        displayCount = normalSessionTemp.size

        result.addAll(normalSessionTemp)
        return result
    }

    override fun getDisplayCount(): Int {
        return displayCount
    }

    override fun getSentinelIndex(): Int {
        return -1
    }

    override fun removeSentinel() {

    }
}
