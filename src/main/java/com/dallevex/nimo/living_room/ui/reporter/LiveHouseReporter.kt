/*
 * Reports follow, enter and page-show events for the gig list page and the streamer page. Each
 * method fills a new ArrayMap with from, and for clicks also to, written as decimal strings, then
 * sends it to DataTrackerManager. The work runs inside runCatching and its Result is dropped, so
 * any exception from filling or sending is swallowed and that event is not reported.
 */
package com.dallevex.nimo.living_room.ui.reporter

import android.util.ArrayMap

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

object LiveHouseReporter {

    fun reportGigListFollow(from: Long, to: Long) {
        // The map is created outside runCatching; only filling it and the send are guarded.
        val param = ArrayMap<String, String>()
        runCatching {
            // For example, from = 12 and to = 345 are sent as "12" and "345".
            param["from"] = from.toString()
            param["to"] = to.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "usr/click/follow/giglist_page", param
            )
        }
    }

    fun reportGigListEnter(from: Long, to: Long) {
        val param = ArrayMap<String, String>()
        runCatching {
            param["from"] = from.toString()
            param["to"] = to.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "usr/click/enter/giglist_page", param
            )
        }
    }

    /**
     * Page-show events have no target, so only from is sent.
     */
    fun reportGigListPageShow(from: Long) {
        val param = ArrayMap<String, String>()
        runCatching {
            param["from"] = from.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "sys/pageshow/giglist_page/livehouse", param
            )
        }
    }

    /**
     * Same shape as the gig list enter event, differing only in path.
     */
    fun reportStreamerPageEnter(from: Long, to: Long) {
        val param = ArrayMap<String, String>()
        runCatching {
            param["from"] = from.toString()
            param["to"] = to.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "usr/click/enter/streamer_page", param
            )
        }
    }

    fun reportStreamerPageFollow(from: Long, to: Long) {
        val param = ArrayMap<String, String>()
        runCatching {
            param["from"] = from.toString()
            param["to"] = to.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "usr/click/follow/streamer_page", param
            )
        }
    }

    fun reportStreamerPageShow(from: Long) {
        val param = ArrayMap<String, String>()
        runCatching {
            param["from"] = from.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "sys/pageshow/streamer_page/livehouse", param
            )
        }
    }
}
