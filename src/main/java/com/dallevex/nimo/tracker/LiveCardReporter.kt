/*
 * Sends show and click events for a category tag on live cards, each carrying uid, a fixed type of
 * "category", the tag id and the source passed in. Callers reach it through the companion's
 * getInstance, which creates the instance on first use and reuses it afterwards.
 */
package com.dallevex.nimo.tracker

import android.util.ArrayMap
import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.data_track.datastats.DataTrackerManager

class LiveCardReporter : BaseReporter() {

    fun reportTagShow(uid: Long, id: Long, from: String) {
        // The show and click reports build the same parameters and differ only in event name.
        val params = ArrayMap<String, String>()
        params["uid"] = uid.toString()
        params["type"] = "category"
        params["id"] = id.toString()
        params["from"] = from
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/live_card/tag", params)
    }

    fun reportTagClick(uid: Long, id: Long, from: String) {
        val params = ArrayMap<String, String>()
        params["uid"] = uid.toString()
        params["type"] = "category"
        params["id"] = id.toString()
        params["from"] = from
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/live_card/tag", params)
    }

    companion object {
        const val HOME = "home"
        const val DISCOVER = "discover"
        const val SEARCH = "search"
        const val LIVE_CARD_TAG = "live_card_tag"

        /**
         * Null until the first getInstance call, which creates and stores the instance.
         */
        private var mInstance: LiveCardReporter? = null

        @JvmStatic
        fun getInstance(): LiveCardReporter {
            // Later calls find the stored instance and return it without creating another.
            var instance = currentInstance()
            if (instance == null) {
                mInstance = LiveCardReporter()
                instance = mInstance!!
            }
            return instance
        }

        private fun currentInstance(): LiveCardReporter? {
            return mInstance
        }
    }


}
