/*
 * Sends voice-room events through BaseReporter's clear/put2/report chain, with one parameter each;
 * the public constants are the values callers pass as tab or from.
 */
package com.dallevex.nimo.app_main.reporter

import com.dallevex.nimo.common.base.BaseReporter

object HomeVoiceRoomReporter : BaseReporter() {

    fun reportTabShow(tab: String) {
        clear().put2("tab", tab).report("follow_voiceroom_show")
    }

    fun reportEnterClick(from: String) {
        clear().put2("from", from).report("usr/click/voiceroom/enter/own")
    }

    fun reportCreateClick(from: String) {
        clear().put2("from", from).report("usr/click/voiceroom/create")
    }

    /**
     * These are plain strings and nothing here checks them, so any other text passed as tab or
     * from is sent unchanged.
     */
    const val JOINED = "joined" // 加入栏
    const val FAVORITED = "favorited" // 收藏栏
    const val HOME_TAB = "home_tab" // 首页tab
    const val FOLLOW_TAB = "follow_tab" // follow tab
    const val PARTY_ENTER = "party_enter"
    const val FEED = "feed"
    const val PARTY_TAB = "party_tab"
}
