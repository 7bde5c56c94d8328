/*
 * Loads one page of new-user room recommendations from PopularityService and publishes the mapped
 * RoomBean list through a LiveData that callers reach with getRoomListData. Each requestRoomList
 * call builds a request from the current region, language and the given game, sort and page
 * values. A successful response updates the shared lastPage flag before publishing, and a failure
 * publishes an empty list and shows a toast.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.converter.WupRoomBeanListDataMapper
import com.dallevex.nimo.home.R
import com.dallevex.nimo.repository.home.api.PopularityService
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveRoomListPageView
import com.calnorel.wup.nimo_buss.ShowNewUserParam

class PopularityViewModel : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 20
        /**
         * Kept in the companion object, so every instance shares one value, set by whichever
         * response was handled last; code outside the class can only read it.
         */
        var lastPage = false
            private set
    }
    private val roomMapper = WupRoomBeanListDataMapper()
    private val roomListData = MutableLiveData<List<RoomBean>>()

    fun getRoomListData(): MutableLiveData<List<RoomBean>> = roomListData

    fun requestRoomList(sortType: Int, gameType: Long,  pageNum: Int) {
        val param = ShowNewUserParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.countryCode = RegionProvider.getCountryCode()
        param.regionCode = RegionProvider.getRegionCode()
        param.language = LanguageUtil.getLanguage()
        param.gameType = gameType
        param.size = 20
        param.pageNum = pageNum
        param.sortType = sortType
        NS.get(PopularityService::class.java).showNewUserRoomList(param).subscribeWithCallbacks({ view: LiveRoomListPageView? ->
            //next
            view?.let {
                // A null view skips this block, so neither lastPage nor the list changes; lastPage
                // becomes true when pageIndex equals pageCount, for example index 3 of 3.
                lastPage = it.pageControlView.pageIndex == it.pageControlView.pageCount
                roomListData.setValue(roomMapper.map(it.liveRoomViewList))
            }
        }, { _: Throwable ->
            //error
            roomListData.setValue(arrayListOf())
            // The empty list is published before the toast, so observers still receive a value on
            // failure.
            ToastUtil.show(ResourceUtils.getString(R.string.nm_failed_to_get_data_retry))
        })

    }

}
