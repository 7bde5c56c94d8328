/*
 * Sends analytics events to the DataTrackerManager singleton, with one public method per
 * event-name constant. Every method builds a fresh HashMap. The map is empty except for the
 * family-center show event, which adds a person value of joined or nojoin taken from the first
 * item of a FamilyAdapter.
 */
package com.dallevex.nimo.mine.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.mine.ui.adapter.FamilyAdapter

object FamilyReporter {
    private const val CLICK_ENTRANCE_EVENT = "usr/click/mytab/familycenter-entrance"
    private const val SHOW_ENTRANCE_EVENT = "sys/show/mytab/familycenter-entrance"
    private const val SHOW_FAMILY_CENTER_EVENT = "sys/show/familycenter"
    private const val CLICK_MY_FAMILY_EVENT = "usr/click/familycenter/myfamily"
    private const val CLICK_NEW_APPLICATION_EVENT = "usr/click/mytab/familycenter-newapplication"
    private const val CLICK_FAMILY_LIST_EVENT = "usr/click/familycenter/familylist"

    private const val PERSON_KEY = "person"

    private const val JOINED_STATUS = "joined"

    private const val NO_JOIN_STATUS = "nojoin"

    fun reportEntranceClick() {
        // An empty map is still passed, so the event goes out with no extra parameters.
        val map = HashMap<String, String?>()
        DataTrackerManager.getInstance().onEvent(CLICK_ENTRANCE_EVENT, map)
    }

    fun reportEntranceShow() {
        val map = HashMap<String, String?>()
        DataTrackerManager.getInstance().onEvent(SHOW_ENTRANCE_EVENT, map)
    }

    /**
     * Only item 0 is inspected. The status is joined only when the list is non-empty and that
     * item's sFamilyId is neither null nor empty. For example, an empty list, or a first item
     * whose sFamilyId is null, both report nojoin.
     */
    fun reportFamilyShow(adapter: FamilyAdapter) {
        val map = HashMap<String, String?>()
        val status = if (adapter.items.size > 0) {
            if (adapter.items[0].sFamilyId.isNullOrEmpty()) NO_JOIN_STATUS else JOINED_STATUS
        } else {
            NO_JOIN_STATUS
        }

        map.put(PERSON_KEY, status)
        DataTrackerManager.getInstance().onEvent(SHOW_FAMILY_CENTER_EVENT, map)
    }

    fun reportMyFamilyClick() {
        val map = HashMap<String, String?>()
        DataTrackerManager.getInstance().onEvent(CLICK_MY_FAMILY_EVENT, map)
    }

    fun reportNewApplicationClick() {
        val map = HashMap<String, String?>()
        DataTrackerManager.getInstance().onEvent(CLICK_NEW_APPLICATION_EVENT, map)
    }

    fun reportFamilyListClick() {
        val map = HashMap<String, String?>()
        DataTrackerManager.getInstance().onEvent(CLICK_FAMILY_LIST_EVENT, map)
    }
}
