/*
 * Builds ArrayMaps of string parameters for the live discovery list and sends them through
 * DataTrackerManager.trackEventWithoutExtra. Click and exposure events for a live card carry the
 * same keys: one-based position, anchor and room ids, sort state, trace id, recommend reason and
 * loc. The three filter events encode a LiveTagHelper through buildTagParam, which uses flag 0 for
 * language ids, 1 for labels and 2 for both together. reportVisibleLiveExpose reads the completely
 * visible range from a GridLayoutManager and indexes the card list with it, so the list must be in
 * adapter order.
 */
package com.dallevex.nimo.app_main.reporter

import android.util.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.room_list.bean.LiveTagHelper
import com.dallevex.nimo.tracker.LiveCardReporter
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.card.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

object LiveReporter {

    fun reportRecommendLiveClick(
        position: Int,
        discoveryBean: LiveRoomView,
        viewModel: DiscoveryViewModel
    ) {
        val arrayMap = ArrayMap<String, String?>()
        // Positions are zero-based in code but sent one-based: position 0 goes out as "1" and as
        // cref "Live页/1".
        arrayMap["position"] = "" + (position + 1)
        arrayMap["streamerudbid"] = "" + discoveryBean.anchorId
        arrayMap["liveroomid"] = "" + discoveryBean.id
        // Sort type 1 is labelled "Audience size"; every other value, including an unset one, is
        // labelled "AI recommend".
        arrayMap["state"] = if (viewModel.getSortType() == 1) "Audience size" else "AI recommend"
        arrayMap["cref"] = "Live页/" + (position + 1)
        arrayMap["crefid"] = "6"
        arrayMap["ref"] = ""
        arrayMap["refid"] = ""
        // With no recommended view loaded, the trace id is an empty string, whereas the exposure
        // event sends "not_fill" in that case.
        if (viewModel.findRecommendedView.value != null) {
            arrayMap["traceid"] = viewModel.findRecommendedView.value?.traceid
        } else {
            arrayMap["traceid"] = ""
        }
        arrayMap["reason"] = "" + discoveryBean.recommendReasonId
        arrayMap["loc"] = "" + discoveryBean.loc
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("usr/click/alllive_recommend_live", arrayMap)
    }

    fun reportTagClick(liveTagHelper: LiveTagHelper) {
        val arrayMap = ArrayMap<String, String>()
        // Flags select the content: 1 for labels, 0 for language ids and 2 for both joined by ';'.
        arrayMap["tag"] = buildTagParam(liveTagHelper, 1)
        arrayMap["language"] = buildTagParam(liveTagHelper, 0)
        arrayMap["label"] = buildTagParam(liveTagHelper, 2)
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("usr/alllive_filter/click_live_withtag", arrayMap)
    }

    fun reportScrollDepth(times: Int) {
        val arrayMap = ArrayMap<String, String>()
        arrayMap["times"] = "$times"
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/slip/alllive_down", arrayMap)
    }

    fun reportVisibleLiveExpose(
        gridLayoutManager: GridLayoutManager,
        list: List<Card>,
        discoveryViewModel: DiscoveryViewModel
    ) {
        var firstCompletelyVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
        // A first fully visible index of 1 is moved back to 0, so item 0 is reported as well in
        // that case.
        if (firstCompletelyVisibleItemPosition == 1) firstCompletelyVisibleItemPosition = 0
        val lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition()
        LogUtil.error(
            LiveReporter::class.java.simpleName,
            "$firstCompletelyVisibleItemPosition to $lastCompletelyVisibleItemPosition from report jdoe."
        )

        // GridLayoutManager returns -1 when no item is fully visible, and an inverted range cannot
        // be iterated, so either case sends nothing.
        if (firstCompletelyVisibleItemPosition < 0 || lastCompletelyVisibleItemPosition < 0 || lastCompletelyVisibleItemPosition < firstCompletelyVisibleItemPosition) {
            return
        }
        for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
            // Each check below returns rather than continues, so the first out-of-range index,
            // card without a live room, or anchorId of 0 ends the whole report and no later
            // visible cards are sent.
            if (list.isEmpty()) {
                return
            }
            if (i >= list.size) {
                return
            }
            if (list[i].liveRoomView == null || list[i].liveRoomView.size <= 0) {
                return
            }

            // Only the first live room of a card is reported; the element is cast to LiveRoomView.
            val view = list[i].liveRoomView[0] as LiveRoomView
            if (view.anchorId == 0L) {
                return
            }

            val arrayMap = ArrayMap<String, String>()
            arrayMap["position"] = "" + (i + 1)
            arrayMap["streamerudbid"] = "" + view.anchorId
            arrayMap["liveroomid"] = "" + view.id
            arrayMap["state"] =
                if (discoveryViewModel.getSortType() == 1) "Audience size" else "AI recommend"
            arrayMap["cref"] = "Live页/" + (i + 1)
            arrayMap["crefid"] = "6"
            // Exposure sends "not_fill" for ref and refid where the click event sends empty
            // strings.
            arrayMap["ref"] = "not_fill"
            arrayMap["refid"] = "not_fill"
            arrayMap["loc"] = "" + view.loc
            if (discoveryViewModel.findRecommendedView.value != null) {
                arrayMap["traceid"] = discoveryViewModel.findRecommendedView.value!!.traceid
            } else {
                arrayMap["traceid"] = "not_fill"
            }
            arrayMap["reason"] = "" + view.recommendReasonId
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/alllive_recommend_live", arrayMap)
            // A superscript that contains "PK" in any letter case also sends a cover-expose event
            // carrying the viewer's user id and from "discover".
            if (view.superscriptText != null && view.superscriptText.contains("PK", true)) {
                LogUtil.debug("PkCoverExpose", "discover: $i ${view.anchorName}")
                val map = HashMap<String, String>()
                map["uid"] = UserMgr.getInstance().currentUdbUserId.toString()
                map["from"] = "discover"
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/cover/expose", map)
            }
            LiveCardReporter.getInstance().reportTagShow(view.anchorId, view.roomType, "discover")
            // Returning at the last index ends the method in the same way the loop's own end
            // would.
            if (i == lastCompletelyVisibleItemPosition) return
        }
    }

    fun reportFilterApply(liveTagHelper: LiveTagHelper) {
        val arrayMap = ArrayMap<String, String>()
        arrayMap["language"] = buildTagParam(liveTagHelper, 0)
        arrayMap["tag"] = buildTagParam(liveTagHelper, 1)
        arrayMap["label"] = buildTagParam(liveTagHelper, 2)
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("usr/alllive_filter/apply", arrayMap)
    }

    fun reportFilterShow(liveTagHelper: LiveTagHelper) {
        val arrayMap = ArrayMap<String, String>()
        arrayMap["language"] = buildTagParam(liveTagHelper, 0) + ""
        arrayMap["tag"] = buildTagParam(liveTagHelper, 1) + ""
        arrayMap["label"] = buildTagParam(liveTagHelper, 2)
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("sys/show/alllive_filter", arrayMap)
    }

    /**
     * Sends the event name alone with an empty parameter map.
     */
    fun reportSlideDownClick() {
        val map = ArrayMap<String, String>()
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("usr/click/slide_down", map)
    }

    /**
     * Example: lcIdList [3, 5] and labelList ["a", "b"] give "3,5" for flag 0, "a,b" for flag 1
     * and "3,5;a,b" for flag 2. Any other flag, or empty lists, leaves the builder empty, and a
     * single space is returned instead.
     */
    private fun buildTagParam(liveTagHelper: LiveTagHelper, flag: Int): String {
        val tagBuilder = java.lang.StringBuilder()
        when (flag) {
            0 -> {
                appendLanguageIds(liveTagHelper, tagBuilder)
            }
            1 -> {
                appendLabels(liveTagHelper, tagBuilder)
            }
            2 -> {
                appendLanguageIds(liveTagHelper, tagBuilder)
                // The ';' is added only when labels exist, so with no labels flag 2 gives the same
                // text as flag 0.
                if (liveTagHelper.labelList.size != 0) {
                    tagBuilder.append(";")
                    appendLabels(liveTagHelper, tagBuilder)
                }
            }
        }

        if (tagBuilder.isEmpty()) {
            tagBuilder.append(" ")
        }
        return tagBuilder.toString()
    }

    private fun appendLanguageIds(liveTagHelper: LiveTagHelper, tagBuilder: java.lang.StringBuilder) {
        for (i in liveTagHelper.lcIdList) {
            // A comma goes before every id except the first, because the check looks at the
            // builder as it stands, not at the loop index.
            if (!CommonUtil.isNullOrEmpty(tagBuilder.toString())) {
                tagBuilder.append(",")
            }
            tagBuilder.append(i.toInt())
        }
    }

    private fun appendLabels(liveTagHelper: LiveTagHelper, tagBuilder: java.lang.StringBuilder) {
        for (i in liveTagHelper.labelList) {
            // No comma is added straight after ';', so with no language ids flag 2 gives ";a,b"
            // and not ";,a,b".
            if (!CommonUtil.isNullOrEmpty(tagBuilder.toString()) && tagBuilder.isNotEmpty() && tagBuilder[tagBuilder.length - 1] != ';') {
                tagBuilder.append(",")
            }
            tagBuilder.append(i)
        }
    }
}
