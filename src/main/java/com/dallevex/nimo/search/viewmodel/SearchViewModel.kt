/*
 * Holds the search screen's state: full search responses published through searchResult and paged
 * video results through searchVideoData. search answers repeated keywords from a 30-entry LRU
 * cache keyed by exact keyword text and requests only on a miss, caching each response before
 * publishing it. searchVideo always requests. Each subscription is handed to addDisposable from
 * BaseViewModel.
 */
package com.dallevex.nimo.search.viewmodel

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.search.model.ISearch
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.homepage.util.ScoreUtils

class SearchViewModel : BaseViewModel() {
    private val searchService: ISearch = SearchServiceImpl()
    val searchResult: MutableLiveData<SearchCompleteRsp> = MutableLiveData()
    private val rspCache = LruCache<String, SearchCompleteRsp>(30)

    fun search(keyWord: String) {
        // A hit publishes the cached response at once with no request. Keys match exactly, so
        // "Game" and "game" are cached separately.
        rspCache[keyWord]?.let {
            this.searchResult.setValue(it)
        } ?: run {
            searchService.searchComplete2(keyWord, 0)
                    .subscribe({
                        // On failure nothing is cached or published, so searchResult keeps its
                        // last value and the next search for that keyword requests again.
                        putCache(keyWord, it)
                        searchResult.setValue(it)
                        LogUtil.e("SearchViewModel", " searchComplete success ：${it.searchWord} ${it.anchors.size} ${it.hots.size}")
                    }, {
                        LogUtil.d("SearchViewModel", " searchComplete error : ${it.message}")
                    })
                    .let { addDisposable(it) }
        }
    }

    private fun putCache(key: String, rsp: SearchCompleteRsp) {
        rspCache.put(key, rsp)
    }

    /**
     * After this, every keyword misses once and is requested again.
     */
    fun clearCache(){
        rspCache.evictAll()
    }

    private val searchVideoData: MutableLiveData<SearchVideoRsp> = MutableLiveData()

    /**
     * Pages of the video tab, one response per searchVideo call.
     */
    fun getSearchVideoData(): MutableLiveData<SearchVideoRsp> = searchVideoData

    /**
     * Video pages are never cached. The newcomer flag is 1 while ScoreUtils reports the user
     * within its new-user days, and 0 otherwise.
     */
    fun searchVideo(keyWord: String, pageIndex: Int) {
        // A failed request is only logged; the tab keeps what it shows.
        searchService.searchVideo(keyWord, pageIndex,
                RequestParamsHelper.getLoginUid(),
                RequestParamsHelper.getLoginId(),
                if (ScoreUtils.isWithinNewUserDays()) 1 else 0,
                RegionProvider.getRegion())
                .subscribe({
                    searchVideoData.setValue(it)
                }, {
                    LogUtil.d("SearchViewModel", " searchVideo error : ${it.message}")
                })
                .let { addDisposable(it) }
    }
}
