/*
 * Sorts raw sessions into the all-messages list: pinned sessions first, then a divider entry, then
 * important sessions, then common sessions with one header entry standing in for every collapsed
 * session. The collapsed sessions are kept apart in collapsedSessions. displayCount counts real
 * sessions, collapsed ones included, and leaves out the divider and the header. Both synthetic
 * entries are new MsgSession objects set apart only by their lId and tracked through the divider
 * and header fields.
 */
package com.dallevex.nimo.imessage.ui.adapter.center.impl

import com.calnorel.wup.msgcenterstruct.MsgSession

class AllMessageCenterAdapterDaoImpl : BaseCenterAdapterDaoImpl() {

    // 重要联系人和普通联系人分割线
    private var divider: MsgSession? = null

    // 折叠会话的入口
    private var header: MsgSession? = null

    /**
     * Number of real sessions from the last arrangeSessions call; it stays 0 until the first call.
     */
    private var displayCount: Int = 0

    private val collapsedSessions = mutableListOf<MsgSession>()

    override fun arrangeSessions(data: List<MsgSession>): List<MsgSession> {
        val result = mutableListOf<MsgSession>()
        val vipOwnerSessionTemp = mutableListOf<MsgSession>()
        val importantSessionTemp = mutableListOf<MsgSession>()
        val commonSessionTemp = mutableListOf<MsgSession>()
        // Reset on each call, because each call rebuilds the whole list from the given data.
        collapsedSessions.clear()
        header = null
        for (session in data) {
            val iDisplayArea = session.iDisplayArea
            val iSessionType = session.iSessionType
            val sessionId = session.lId
            when (iDisplayArea) {
                1 -> {
                    when (iSessionType) {
                        1 -> vipOwnerSessionTemp.add(session)
                        2, 6, 7 -> {
                            when (sessionId) {
                                // 放入置顶盒子，排序之后放最上面
                                -7L -> vipOwnerSessionTemp.add(session)
                                // 互动消息分类，不放入会话列表
                                -9L, -4L, -3L, -8L -> {
                                }
                                else -> commonSessionTemp.add(session)
                            }
                        }
                    }
                }
                // 统一折叠，列表中只放一个入口
                2 -> {
                    // Only the first area-2 session adds the header, so the header sits where that
                    // session would have been among the common sessions.
                    if (header == null) {
                        header = MsgSession()
                        header?.lId = SENTINEL_ID_HEADER
                        commonSessionTemp.add(header!!)
                    }
                    collapsedSessions.add(session)
                }
                // Type 8 splits on iSpecialVipService. Area-3 sessions of other types are dropped,
                // as are sessions of unlisted types in the other branches.
                3 -> {
                    when (iSessionType) {
                        7 -> commonSessionTemp.add(session)
                        8 -> {
                            if (session.iSpecialVipService == 1) {
                                importantSessionTemp.add(session)
                            } else {
                                commonSessionTemp.add(session)
                            }
                        }
                    }
                }
                else -> {
                    when (iSessionType) {
                        3, 4, 5, 8 -> commonSessionTemp.add(session)
                    }
                }
            }
        }

        // 置顶会话按会话类型排序
        vipOwnerSessionTemp.sortWith(kotlin.Comparator { o1, o2 ->
            if (o1 != null && o2 != null) o1.iSessionType - o2.iSessionType else 0
        })

        // At this point the header is the only synthetic entry in commonSessionTemp, so it is
        // subtracted when collapsed sessions exist. Example: 2 pinned, 1 important, 3 common and 2
        // collapsed give 4 - 1 + 2 + 2 + 1 = 8.
        displayCount = if (this.collapsedSessions.size > 0) commonSessionTemp.size - 1 else commonSessionTemp.size
        displayCount += vipOwnerSessionTemp.size + this.collapsedSessions.size + importantSessionTemp.size

        divider = MsgSession()
        divider?.lId = SENTINEL_ID_DIVIDER
        result.addAll(vipOwnerSessionTemp)
        result.add(divider!!)
        result.addAll(importantSessionTemp)
        // With nothing collapsed, a header is still appended after displayCount has been computed,
        // so the list always ends with one header and the count never includes it.
        if (header == null) {
            header = MsgSession()
            header?.lId = SENTINEL_ID_HEADER
            commonSessionTemp.add(header!!)
        }
        result.addAll(commonSessionTemp)
        return result
    }

    override fun getDisplayCount(): Int {
        return displayCount
    }

    /**
     * Returns -1 before the first arrangement or after removeSentinel, and otherwise the divider's
     * current position.
     */
    override fun getSentinelIndex(): Int {
        return if (divider == null) -1 else indexOf(divider!!)
    }

    /**
     * Drops the divider from the session list and forgets it, so getSentinelIndex returns -1 until
     * the next replaceSessions.
     */
    override fun removeSentinel() {
        divider?.also {
            removeSession(it)
            divider = null
        }
    }

    /**
     * Returns the live list, which the next arrangeSessions call clears and refills.
     */
    override fun getCollapsedSessions(): List<MsgSession> {
        return collapsedSessions
    }
}
