package com.dallevex.nimo.search.utils

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.search.manager.SearchManager

/**
 * 搜索数据上报
 */
object SearchDataReporter {

    @JvmStatic
    fun reportResultShown(hasResult: Boolean) {
        // Type and query come from SearchManager's current state, not from parameters, so it must
        // be set before this call.
        val map = HashMap<String, String>()
        map.put("type", SearchManager.getInstance().type)
        map.put("query", SearchManager.getInstance().preWord)
        if (hasResult) {
            // 有结果
            DataTrackerManager.getInstance().track("search_have_result", map)
        } else {
            // 无结果
            DataTrackerManager.getInstance().track("search_no_result", map)
        }

        // 点击搜索按钮
        reportSearchButtonClick(hasResult)
    }

    private fun reportSearchButtonClick(hasResult: Boolean) {
        if (SearchManager.getInstance().status != 0) {
            return
        }
        val map = HashMap<String, String>()
        // Only the outcome is sent here; the query already went with the result event.
        map.put("result", if (hasResult) "have_result" else "no_result")
        DataTrackerManager.getInstance().track("search_search_button_click", map)
    }

    /**
     * 搜索结果曝光 （从sug提示词入口）
     */
    fun reportSuggestExposure(key: String, isStreamer: Boolean, query: String, streamerId: Long, position: Int) {
        val map = HashMap<String, String>()
        map.put("enter", key)
        // Only streamer entries carry "uid"; keyword entries omit it rather than sending the
        // unused streamerId.
        if (isStreamer) {
            map.put("type", "streamer")
            map.put("uid", streamerId.toString())
        } else {
            map.put("type", "keyword")
        }
        map.put("query", query)
        // Position is passed through as given, with no base applied here.
        map.put("position", position.toString())
        DataTrackerManager.getInstance().track("sys/show/search/suggest", map)
    }

    /**
     * 搜索结果点击 （从sug提示词入口）
     */
    fun reportSuggestClick(key: String, isStreamer: Boolean, query: String, streamerId: Long, position: Int) {
        val map = HashMap<String, String>()
        map.put("enter", key)
        // Same fields as the exposure event, so clicks and exposures for one entry can be matched.
        if (isStreamer) {
            map.put("type", "streamer")
            map.put("uid", streamerId.toString())
        } else {
            map.put("type", "keyword")
        }
        map.put("query", query)
        map.put("position", position.toString())
        DataTrackerManager.getInstance().track("usr/click/search/suggest", map)
    }


    fun reportSearchMethod(searchType: String, query: String) {
        val map = HashMap<String, String>()
        map.put("type", searchType)
        map.put("query", query)
        DataTrackerManager.getInstance().track("search_have_method", map)
    }

    /**
     * Callable from Java as a static method.
     */
    @JvmStatic
    fun reportResultClick(searchType: String, result: String, query: String, from: String) {
        val map = HashMap<String, String>()
        map.put("type", searchType)
        map.put("result", result)
        map.put("query", query)
        map.put("from", from)

        DataTrackerManager.getInstance().track("search_result_click", map)
    }
}
