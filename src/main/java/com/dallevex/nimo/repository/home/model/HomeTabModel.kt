/*
 * Loads the home tab's data: category banners, paged live channels, recommended room lists, the
 * voice rank panel, home page voice rooms and a game's tab operation items. Each load builds a
 * request from the base param, region and language, calls a service proxy from NS or
 * RetrofitManager, and maps the wire response into view beans. One PageDeduplication instance
 * holds seen room ids per room type across calls. loadLiveChannels clears that state on page 1 and
 * records rooms, loadRoomList removes rooms already seen, and clearPageCache resets every type.
 * Five loads subscribe on the io scheduler and deliver on the main thread; loadHomePageVoiceRooms
 * sets no schedulers.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.converter.Mapper
import com.dallevex.nimo.converter.PageDeduplication
import com.dallevex.nimo.converter.WupBannerDataMapper
import com.dallevex.nimo.converter.WupLiveRoomPkListDataMapper
import com.dallevex.nimo.converter.WupRoomBeanListDataMapper
import com.dallevex.nimo.entity.common.BaseBean
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.home.api.BannerService
import com.dallevex.nimo.repository.home.api.HomeDataService
import com.dallevex.nimo.repository.home.api.HomeTabService
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.home.bean.RoomListBean
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean
import com.dallevex.nimo.repository.living_room.api.NimoRankService
import com.dallevex.nimo.repository.room_list.api.RoomListService
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.viewdata.home.HomeTabData
import com.calnorel.wup.nimo_buss.BannerForCategoryParam
import com.calnorel.wup.nimo_buss.GameTabOperationItem
import com.calnorel.wup.nimo_buss.GameTabOperationListReq
import com.calnorel.wup.nimo_buss.BannerView
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam
import com.calnorel.wup.nimo_buss.TopTabView
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomReq
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp
import com.calnorel.wup.nimorank.VoiceRankReq
import com.calnorel.wup.nimorank.VoiceRankRsp

import huya.com.network.manager.RetrofitManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 主页Tab
 */

class HomeTabModel: BaseModel(){
    /**
     * Converts each BannerView into a BaseBannerBean; it is a var typed to the Mapper interface,
     * so another mapper can be swapped in.
     */
    private var bannerMapper:Mapper<BannerView, BaseBannerBean> = WupBannerDataMapper()
    private val roomBeanListMapper = WupRoomBeanListDataMapper()
    private val pkRoomMapper = WupLiveRoomPkListDataMapper()
    /**
     * Seen-id state lives as long as this model instance, so paging through live channels and room
     * lists only deduplicates across calls made on the same instance.
     */
    private val pageDeduplication = PageDeduplication()

    /**
     * Always emits a list, never null; every mapped banner gets code set to 1 before it is added.
     */
    fun loadBannerList(categoryId: Long, labelIdList: ArrayList<Long>?): Observable<ArrayList<BaseBannerBean>> {
        // Region and system lcid are read at call time, so a change of region affects the next
        // request.
        val param = BannerForCategoryParam(
            RepositoryUtil.buildBaseParam(),
            categoryId,
            RegionProvider.getRegion(),
            LanguageUtil.getSystemLcid(),
            0,
            0,
            labelIdList
        )
        return NS.get(BannerService::class.java)
            .bannerListForCategory(param)
            .map {
                val list = arrayListOf<BaseBannerBean>()
                // A null bannerViewList gives an empty list rather than an error.
                it.bannerViewList?.forEach { v ->
                    list.add(bannerMapper.map(v).also { b -> b.code = 1 })
                }
                list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadLiveChannels(tabView: TopTabView, pageIndex: Int): Observable<HomeTabData> {

        var labelIdList: ArrayList<Long>? = null
        // Collects the gameId of each sub game item as a label filter; with no sub items the
        // filter stays null, not an empty list.
        if(!tabView.subGameItemList.isNullOrEmpty()) {
            labelIdList = ArrayList<Long>().apply{
                tabView.subGameItemList!!.forEach {
                    this.add(it.gameId)
                }
            }
        }

        val param = LiveChannelWithRegionParam(
            RepositoryUtil.buildBaseParam(),
            tabView.roomType,
            RegionProvider.getRegion(),
            LanguageUtil.getSystemLcid(),
            "",
            20,
            pageIndex,
            0,
            false,
            labelIdList
        )
        // The map below runs before observeOn, so mapping and deduplication happen off the main
        // thread.
        return NS.get(HomeDataService.LiveChannelService::class.java)
            .categoryLiveChannelList(param)
            .subscribeOn(Schedulers.io())
            .map {
                // Clear seen ids for this type on first page load
                if (pageIndex == 1) {
                    pageDeduplication.clearSeenIds(tabView.roomType)
                }

                val pageBean = it.pageControlView
                // A missing pageControlView makes both the page index and the size 0.
                val pnIndex = pageBean?.pageIndex ?: 0
                // HomeTabData's size field receives the response's pageCount.
                val pageSize = pageBean?.pageCount ?: 0

                var pkRoomBeans: List<TopPkRoomBean>? = null
                // A null or empty PK list leaves pkRoomBeans null, and no PK ids are recorded.
                if(it.liveRoomPKInfos != null && it.liveRoomPKInfos.isNotEmpty()) {
                    pkRoomBeans = pkRoomMapper.map(it.liveRoomPKInfos)
                    // Record PK room IDs from this page
                    pageDeduplication.recordPkRooms(it.liveRoomPKInfos, tabView.roomType)
                }

                var roomBeanList: List<RoomBean>? = null
                if (it.liveRoomViewList != null && it.liveRoomViewList.isNotEmpty()) {
                    // The list that is mapped next is the same liveRoomViewList passed here, so
                    // filtering must come before mapping.
                    pageDeduplication.filterNewRooms(it.liveRoomViewList, tabView.roomType)
                    roomBeanList = roomBeanListMapper.map(it.liveRoomViewList)
                }
                // Either list may be null when the response carried none.
                HomeTabData(roomBeanList, pkRoomBeans, pnIndex, pageSize)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds a LiveChannelWithRegionParam only as a holder for its values, with no label filter,
     * and sends them over RetrofitManager instead of NS.
     */
    fun loadRoomList(tabView: TopTabView, pageIndex: Int): Observable<RoomListBean> {
        val param = LiveChannelWithRegionParam(
            RepositoryUtil.buildBaseParam(),
            tabView.roomType,
            RegionProvider.getRegion(),
            LanguageUtil.getSystemLcid(),
            "",
            20,
            pageIndex,
            0,
            false,
            null
        )

        val request = RoomListDataRequest()

        // The second argument joins page number, size and game type, so pageNum 2, size 20 and
        // gameType 1 give "2-20--1".
        return RetrofitManager.get(RoomListService::class.java)
                .loadRoomListRecommend(
                        request,
                        param.pageNum.toString() + "-" + param.size + "--" + param.gameType,
                        RegionProvider.getCountry(),
                        param.language,
                        param.labelId,
                        param.regionCode,
                        0)
                .map { dedupeRoomList(it, tabView.roomType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * i is the room type. The method removes rooms whose id is already in the seen set for that
     * type and adds new ids to that same set, so later pages are also checked against this page.
     * If getSeenIds returns null, nothing is filtered or recorded.
     */
    private fun dedupeRoomList(bean: BaseBean<RoomListBean>, i: Long): RoomListBean {
        val roomListBean: RoomListBean
        if (bean.data != null) {
            roomListBean = bean.data!!
            val seenIds = pageDeduplication.getSeenIds(i)
            if (roomListBean.liveRoomViewList != null && roomListBean.liveRoomViewList.isNotEmpty() && seenIds != null) {
                var removedCount = 0
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing from the list inside a loop would raise.
                val it = roomListBean.liveRoomViewList.iterator()
                while (it.hasNext()) {
                    val id = it.next().id
                    // Duplicates inside one page are caught as well. With ids [5, 7, 5] and seen
                    // {7}, 7 is removed, the first 5 is kept and recorded, the second 5 is
                    // removed, and removedCount ends at 2.
                    if (seenIds.contains(id)) {
                        it.remove()
                        removedCount++
                    } else {
                        seenIds.add(id)
                    }
                }
                if (roomListBean.pageControlView != null && removedCount > 0) {
                    // Lowers pageSize by the number of rooms removed so it matches the shorter
                    // list; in the example above, 20 becomes 18.
                    roomListBean.pageControlView!!.pageSize = roomListBean.pageControlView!!.pageSize - removedCount
                }
            }
        } else {
            // A response without data yields an empty RoomListBean rather than an error.
            roomListBean = RoomListBean()
        }
        return roomListBean
    }

    /**
     * Asks for the first page (pageId 0) with pageLimit 10 for the given rank and time type.
     */
    fun loadVoiceRank(rankType: Int, rankTimeType: Int): Observable<VoiceRankRsp> {
        val req = VoiceRankReq().apply {
            user = RepositoryUtil.buildUserId()
            pageId = 0
            pageLimit = 10
            this.rankType = rankType
            this.rankTimeType = rankTimeType
        }
        return NS.get(NimoRankService::class.java)
            .voiceRankPanel(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No subscribeOn or observeOn is set, so the caller must choose the threads.
     */
    fun loadHomePageVoiceRooms(): Observable<HomePageVoiceRoomRsp> {
        val req = HomePageVoiceRoomReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
        }
        return NS.get(HomeTabService::class.java)
            .homePageVoiceRoomList(req)
    }

    fun loadGameTabOperations(gameId: Long): Observable<List<GameTabOperationItem>> {
        val req = GameTabOperationListReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.gameId = gameId
            // The locale comes from RegionProvider.getLocaleId here, while the other loads use
            // LanguageUtil.getSystemLcid.
            this.lcid = RegionProvider.getLocaleId()
            this.region = RegionProvider.getRegion()
        }
        return NS.get(HomeTabService::class.java)
            .gameTabOperationList(req)
            .map<List<GameTabOperationItem>> {
                // A null operationList gives an empty list; the explicit type argument on map
                // makes the stream a List of items.
                mutableListOf<GameTabOperationItem>().apply {
                    it.operationList?.let { operations -> addAll(operations) }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Clear page cache
     */
    fun clearPageCache() {
        // Drops seen ids for every room type, not just one.
        pageDeduplication.clearAll()
    }
}
