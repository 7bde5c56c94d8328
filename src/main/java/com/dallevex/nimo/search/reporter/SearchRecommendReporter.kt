/*
 * Sends search-recommendation analytics: a no-result event built through the inherited
 * clear/put2/report chain, one tracker event per recommended room on exposure, and a click event.
 * The setEnabled flag gates only reportSearchNoResult. The exposure loop and the click event are
 * sent whatever the flag says, but reportRecommendExposure ends by calling the gated method.
 */
package com.dallevex.nimo.search.reporter

import androidx.collection.ArrayMap
import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.search.bean.SearchRoomBean
import com.dallevex.nimo.repository.search.manager.SearchManager

object SearchRecommendReporter : BaseReporter() {

    // type
    const val TYPE_ALL = "all"
    const val TYPE_GAME = "game"
    const val TYPE_STREAMER = "streamer"// 主播
    const val TYPE_LIVE = "live"


    /**
     * Starts false, so no no-result event goes out until setEnabled(true) is called.
     */
    private var mIsEnabled = false
    fun setEnabled(isEnabled: Boolean) {
        this.mIsEnabled = isEnabled
    }

    fun isEnabled():Boolean{
        return mIsEnabled
    }

    /**
     * 【用户】【无切换】搜索无结果
     */
    fun reportSearchNoResult(type: Int) {
        if (!mIsEnabled) return

        // Tab codes map to page names: for example, 2 gives "streamer", and 0 or any unlisted code
        // gives "all".
        val typeStr = when (type) {
            1 -> { TYPE_GAME }
            2 -> { TYPE_STREAMER }
            3 -> { TYPE_LIVE }
            else -> TYPE_ALL
        }

        clear()
                .put2("from",SearchManager.getInstance().getSourceName())
                .put2("query",SearchManager.getInstance().getKeyword())
                .put2("page",typeStr)
                .report("search_no_result")
    }

    /**
     * 【系统】推荐标签曝光
     */
    fun reportRecommendExposure(roomBeans : List<SearchRoomBean>) {
        // Positions are list indices, so three rooms produce events with positions 0, 1 and 2,
        // then one no-result event for page "all" if the flag is on.
        for (i in roomBeans.indices) {
            val map = ArrayMap<String, String>()
            map.put("position", i.toString())
            map.put("uid", roomBeans[i].anchorId.toString())
            DataTrackerManager.getInstance().trackEvent("sys/show/search_noresult/recommand", map)
        }
        reportSearchNoResult(0)
    }
    /**
     * 【用户】 推荐标签点击
     */
    fun reportRecommendClick(bean: SearchRoomBean, position: Int) {
        clear()
                .put2("position", position.toString())
                .put2("uid", bean.anchorId.toString())
                .report("usr/click/search_noresult/recommand")
    }
}
