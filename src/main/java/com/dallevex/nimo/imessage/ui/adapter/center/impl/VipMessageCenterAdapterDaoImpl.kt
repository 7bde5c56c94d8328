/*
 * Arranges the VIP list from area-3 sessions only. Type 7 goes first, then a divider entry, then
 * type 8 sessions whose iSpecialVipService is 1, then the remaining type 8 sessions held in
 * specialSessions. displayCount counts every kept session but not the divider. removeSentinel does
 * nothing, so the divider from the last arrangement stays in the list and getSentinelIndex keeps
 * finding it.
 */
package com.dallevex.nimo.imessage.ui.adapter.center.impl

import com.calnorel.wup.msgcenterstruct.MsgSession

class VipMessageCenterAdapterDaoImpl : BaseCenterAdapterDaoImpl() {

    private var displayCount: Int = 0
    val specialSessions: ArrayList<MsgSession> = ArrayList()

    // 重要联系人和普通联系人分割线
    private var divider: MsgSession? = null

    override fun arrangeSessions(data: List<MsgSession>): List<MsgSession> {
        val result = mutableListOf<MsgSession>()
        val vipOwnerSessionTemp = mutableListOf<MsgSession>()
        val specialVipSessionTemp = mutableListOf<MsgSession>()
        specialSessions.clear()
        // Sessions outside display area 3, and area-3 sessions of types other than 7 and 8, are
        // dropped.
        for (session in data) {
            val iDisplayArea = session.iDisplayArea
            val iSessionType = session.iSessionType
            when (iDisplayArea) {
                // 特殊联系人
                3 -> {
                    when (iSessionType) {
                        7 -> {
                            vipOwnerSessionTemp.add(session)
                        }
                        8 -> {
                            if (session.iSpecialVipService == 1) {
                                specialVipSessionTemp.add(session)
                            } else {
                                // Appended to the public specialSessions list, which is
                                // cleared at the start of each call.
                                specialSessions.add(session)
                            }
                        }
                    }
                }
            }
        }

        // 会员置顶
        vipOwnerSessionTemp.sortWith(kotlin.Comparator { o1, o2 ->
            if (o1 != null && o2 != null) o1.iSessionType - o2.iSessionType else 0
        })

        // Every session in vipOwnerSessionTemp has type 7, so the type comparator always returns 0
        // and the stable sort keeps input order. Example: 2 type-7, 1 special and 3 other type-8
        // sessions give 6, while the list holds 7 entries with the divider.
        displayCount = vipOwnerSessionTemp.size + specialVipSessionTemp.size + this.specialSessions.size

        // A new divider on each call replaces the old reference, so getSentinelIndex looks up the
        // one in the current list.
        divider = MsgSession()
        divider?.lId = SENTINEL_ID_DIVIDER
        result.addAll(vipOwnerSessionTemp)
        result.add(divider!!)
        result.addAll(specialVipSessionTemp)
        result.addAll(this.specialSessions)
        return result
    }

    override fun getDisplayCount(): Int {
        return displayCount
    }

    override fun getSentinelIndex(): Int {
        // Returns -1 only before the first arrangement.
        return if (divider == null) -1 else indexOf(divider!!)
    }

    override fun removeSentinel() {

    }
}
