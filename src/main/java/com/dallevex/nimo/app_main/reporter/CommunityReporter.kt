/*
 * Sends analytics events for the communities tab, its entrances and the post entry, each under a
 * fixed event path. The tab and entrance methods fill a fresh params map from newParams() and pass
 * it to reportWith. The two post methods instead chain clear(), put2() and report(), all inherited
 * from BaseReporter, and read the current user from UserMgr at call time. Tab indexes and
 * positions are sent as decimal strings.
 */
package com.dallevex.nimo.app_main.reporter

import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.login.manager.UserMgr

object CommunityReporter : BaseReporter() {

    fun reportTabShow(tab: Int, position: Int) {
        val params = newParams()
        // Tab and position go out as text, so tab 2 at position 0 is sent as "2" and "0".
        params[KEY_TAB] = tab.toString()
        params[KEY_POSITION] = position.toString()
        reportWith(PAGE_SHOW_ADDRESS_TAB, params)
    }

    fun reportTabClick(tab: Int, position: Int) {
        val params = newParams()
        params[KEY_TAB] = tab.toString()
        params[KEY_POSITION] = position.toString()
        reportWith(COMMUNITY_CLICK_TAB, params)
    }

    /**
     * Shares its four keys with reportEntranceClick, so a shown entrance and a clicked entrance
     * can be matched on tab, name, type and url.
     */
    fun reportEntranceShow(tab: Int, name: String, type: String, url: String) {
        val params = newParams()
        params[KEY_TAB] = tab.toString()
        params[KEY_NAME] = name
        params[KEY_ADDRESS_TYPE] = type
        params[KEY_ADDRESS] = url
        reportWith(ENTRANCE_SHOW, params)
    }

    fun reportEntranceClick(tab: Int, name: String, type: String, url: String) {
        val params = newParams()
        params[KEY_TAB] = tab.toString()
        params[KEY_NAME] = name
        params[KEY_ADDRESS_TYPE] = type
        params[KEY_ADDRESS] = url
        reportWith(ENTRANCE_CLICK, params)
    }

    /**
     * Role is "1" when UserMgr says the user is an anchor and "0" otherwise; the uid is read fresh
     * on each call, so it follows logins and logouts.
     */
    fun reportPostClick() {
        clear()
            .put2(KEY_UID, UserMgr.getInstance().getUdbUserId().toString())
            .put2(KEY_ROLE, if (UserMgr.getInstance().isAnchor()) "1" else "0")
            .report(POST_COMMUNITIES_CLICK)
    }

    fun reportPostShow() {
        clear()
            .put2(KEY_UID, UserMgr.getInstance().getUdbUserId().toString())
            .put2(KEY_ROLE, if (UserMgr.getInstance().isAnchor()) "1" else "0")
            .report(POST_COMMUNITIES_SHOW)
    }

    private const val KEY_TAB = "tab"
    private const val KEY_POSITION = "position"
    private const val KEY_NAME = "name"
    private const val KEY_ADDRESS_TYPE = "address_type"
    private const val KEY_ADDRESS = "address"
    private const val KEY_UID = "uid"
    private const val KEY_ROLE = "role"

    /**
     * Paths starting with sys/pageshow are sent from the show methods and paths starting with
     * usr/click from the click methods.
     */
    private const val PAGE_SHOW_ADDRESS_TAB = "sys/pageshow/comunities/tab"
    private const val COMMUNITY_CLICK_TAB = "usr/click/comunities/tab"
    private const val ENTRANCE_SHOW = "sys/pageshow/comunities/entrance"
    private const val ENTRANCE_CLICK = "usr/click/comunities/entrance"
    private const val POST_COMMUNITIES_CLICK = "usr/click/post/comunities"
    private const val POST_COMMUNITIES_SHOW = "sys/pageshow/post/comunities"
}
