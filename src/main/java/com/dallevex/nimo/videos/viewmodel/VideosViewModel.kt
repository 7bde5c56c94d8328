/*
 * Builds a trending-video request from the caller's page size, page number and list type plus the
 * current region, system language, country and base parameters. It sends the request through the
 * service obtained from NS and publishes each response to videoList for observers.
 */
package com.dallevex.nimo.videos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.repository.videos.api.VideoServiceJavaNs
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wup.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.TrendingVideoReq

class VideosViewModel : BaseViewModel() {
    val videoList: MutableLiveData<LiveVideoListView> = MutableLiveData()

    /**
     * 获取热门视频列表
     * @param pageSize 页码大小
     * @param pageNum 页码
     * @param listType 拉取探索页的类型
     *
     */
    fun loadTrendingVideos(pageSize: Int, pageNum: Int, listType: Int) {
        val req = TrendingVideoReq()
        req.setListType(listType)
        req.setPageSize(pageSize)
        req.setPageNum(pageNum)
        req.setRegionCode(RegionProvider.getRegion())
        req.setLanguage(LanguageUtil.getSystemLcid())
        req.setCountryCode(RegionProvider.getCountry())
        req.setBaseParam(RepositoryUtil.buildBaseParam())
        val baseResponseObservable =
            NS.get(VideoServiceJavaNs::class.java).trendingVideoList(req)
        // Each response replaces the previous value, so observers see only the latest page rather
        // than an accumulated list; setValue is LiveData's main-thread setter.
        baseResponseObservable.safeSubscribe { data -> videoList.setValue(data) }
    }
}
