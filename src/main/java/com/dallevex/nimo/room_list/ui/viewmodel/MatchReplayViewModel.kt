/*
 * Fetches one page of match replay videos for the current game and publishes it through LiveData.
 * Set gameId before calling loadPage, because each request reads it. Each finished page replaces
 * the published list instead of adding to it.
 */
package com.dallevex.nimo.room_list.ui.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.room_list.api.IESportsService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.MatchZoomVideoReq

import java.util.ArrayList

class MatchReplayViewModel : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }
    /**
     * Defaults to 0 and is sent unchanged, so a page requested before assignment asks for game 0.
     */
    var gameId: Long = 0
    private val listLiveData = MutableLiveData<List<LiveVideoView>>()
    val listData: MutableLiveData<List<LiveVideoView>>
        get() {
            return listLiveData
        }

    @SuppressLint("CheckResult")
    fun loadPage(pageNum: Int) {
        val req = MatchZoomVideoReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.regionCode = RegionProvider.getRegionCode()
        req.language = LanguageUtil.getLanguage()
        req.countryCode = RegionProvider.getCountryCode()
        req.gameId = gameId
        req.pageSize = PAGE_SIZE
        req.pageNum = pageNum
        val observable = NS.get(IESportsService::class.java).matchVideoRecordList(req)
        observable.safeSubscribe { res ->
            val list = res?.liveVideoViewList ?: ArrayList()
            LogUtil.d("Replay.getList", "${list.size} ")
            // LiveData requires setValue to run on the main thread.
            listData.setValue(list)
        }
    }
}
