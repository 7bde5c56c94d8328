/*
 * Keeps per-tab state for a tabbed video list: video lists and page controls keyed by tab id, tab
 * ids keyed by adapter position, and a loaded flag for each tab. updateTabs rebuilds all four maps
 * from a tab-list response. getTabList and getPageControl create an empty entry for an unknown tab
 * id and store it. loadVideoPage fetches one page and publishes it through tabListData, or null on
 * failure. It never touches the maps, so a caller has to pass a response to updateTabs for the tab
 * state to change.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.repository.living_room.bean.VideoTabListRsp
import com.dallevex.nimo.repository.living_room.model.impl.LivingVideoModel
import com.calnorel.wup.nimo_buss.PageControlView

class LivingVideoViewModel : BaseViewModel() {
    // LiveData
    val tabListData = MutableLiveData<VideoTabListRsp>()

    private val videoModel = LivingVideoModel()

    private val tabListsMap = ArrayMap<Int, ArrayList<DemandVideoInfoBean>>()
    private val pageControlMap = ArrayMap<Int, PageControlView>()
    private val tabIdsByPosition = ArrayMap<Int, Int>()
    private val tabLoadedMap = ArrayMap<Int, Boolean>()

    /**
     * Load video for a specific tab page
     */
    fun loadVideoPage(anchorId: Long, roomId: Long, tabId: Int, pageId: Int) {
        // Joins pageId with the fixed value 20; for example, page 3 gives "3-20".
        val pageInfo = "$pageId-20"
        subscribeWithCallbacks(
            videoModel.getTabVideoRecommend2(anchorId, roomId, pageInfo, tabId),
            onNext = { result ->
                tabListData.setValue(result?.data)
            },
            onError = {
                tabListData.setValue(null)
            }
        )
    }

    /**
     * Returns the very list stored in the map, so a caller's changes to it stay until updateTabs
     * clears the map.
     */
    fun getTabList(tabId: Int): ArrayList<DemandVideoInfoBean> {
        var list: ArrayList<DemandVideoInfoBean>
        if (tabListsMap[tabId] == null) {
            list = ArrayList()
            tabListsMap[tabId] = list
        } else {
            list = tabListsMap[tabId]!!
        }
        return list
    }

    fun getPageControl(tabId: Int): PageControlView {
        var pageControl: PageControlView
        if (pageControlMap[tabId] == null) {
            pageControl = PageControlView()
            pageControlMap[tabId] = pageControl
        } else {
            pageControl = pageControlMap[tabId]!!
        }
        return pageControl
    }

    /**
     * Clearing first drops the lists, page controls and loaded flags of tabs missing from the new
     * response. If two beans share a tabId, the later one's list and page control win, and both
     * positions map to that id.
     */
    fun updateTabs(data: VideoTabListRsp) {
        tabListsMap.clear()
        pageControlMap.clear()
        tabIdsByPosition.clear()
        tabLoadedMap.clear()
        var index = 0
        for (bean in data.recommendVideoListList) {
            tabListsMap[bean.tabId] = bean.liveVideoViewList
            pageControlMap[bean.tabId] = bean.pageControlView
            tabIdsByPosition[index] = bean.tabId
            index++
        }
    }

    fun getTabIdAt(position: Int): Int {
        // An unknown position gives 0, which looks the same as a real tab with id 0.
        return tabIdsByPosition[position] ?: 0
    }

    fun isTabLoaded(tabId: Int): Boolean {
        // Unknown tabs report false, and every flag is reset by updateTabs.
        return tabLoadedMap[tabId] ?: false
    }

    fun markTabLoaded(tabId: Int) {
        tabLoadedMap[tabId] = true
    }
}
