/*
 * Caches the home screen's network data on top of DataManager. Each getter builds a key with
 * hashKey from a prefix constant plus region, language or tab values, then hands its request
 * Observable to cacheObservable. That method returns the observable already registered under the
 * key, or registers a replaying copy of the new one that falls back to the old entry on error.
 * putParcelable serves as a preload hook that subscribes to getters early, so later non-forced
 * calls replay cached results. The is...Stale methods read the same registry to decide whether a
 * screen should reload.
 */
package com.dallevex.nimo.home.ui.viewmodel

import android.os.Parcelable

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.BuyUserAdManager
import com.dallevex.nimo.commons.base.DataManager
import com.dallevex.nimo.commons.base.hashKey
import com.dallevex.nimo.data_track.datastats.ServiceApiTracker
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.repository.common.bean.ActivityEventBean
import com.dallevex.nimo.repository.home.bean.AdBannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.bean.HomeDataBean
import com.dallevex.nimo.repository.home.bean.RoomListBean
import com.dallevex.nimo.repository.home.model.AdModel
import com.dallevex.nimo.repository.home.model.HomeDataHelper
import com.dallevex.nimo.repository.home.model.HomeTabModel
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.repository.search.model.ISearch
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl
import com.dallevex.nimo.usersystem.util.ABTestUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.viewdata.home.HomeTabData
import com.calnorel.wup.adxserver.AdRspV2
import com.calnorel.wup.nimo_buss.GameTabOperationItem
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp
import com.calnorel.wup.nimo_buss.TopTabView
import com.calnorel.wup.nimorank.VoiceRankRsp
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

/**
 * Description : 首页数据管理器
 */
class HomeDataManager
    : DataManager() {

    private val homeDataHelper = HomeDataHelper()

    private val searchModel: ISearch = SearchServiceImpl()

    private val homeTabModel = HomeTabModel()

    private val adModel: AdModel = AdModel()

    // For the recommend key the parcelable is ignored; for the top key it must be a TopTabView, as
    // the as-cast throws on null or any other type. Every call passes forceRefresh false, so the
    // preload only fills missing cache entries.
    override fun putParcelable(key: String, parcelable: Parcelable?) {
        if (key == recommendPreloadKey) {
            // Only one home feed is preloaded, chosen by the isNewHome flag; a null context with
            // gesture 1 is the only feed request getLoadingNewHomeData caches.
            if (ABTestManager.getInstance().isNewHome()) {
                // 新首页
                getLoadingNewHomeData(false, null, 1).subscribe()
            }else{
                // 旧首页
                getHomeData(false).subscribe()
            }
            //其他业务
            getSearchHot(false).subscribe()
            getActivityEvents(false).subscribe()
        } else if (key == topPreloadKey) {
            val data = parcelable as TopTabView

            getCategoryList(data, 1, false).subscribe()
            getCategoryBanners(data.roomType, false).subscribe()
            getGameTabOperations(data.roomType, false).subscribe()
        }
    }

    fun getHomeData(forceRefresh: Boolean): Observable<HomeDataBean> {
        val buyNewAd = BuyUserAdManager.getInstance().buyNewAd
        val adPlacementId = BuyUserAdManager.getInstance().adPlacementId
        val key = hashKey(
            recommendListKey,
            RegionProvider.getRegionCode()
        )
        // The start event is tracked under the same condition cacheObservable uses to issue a new
        // request, so a cache hit records nothing.
        if (forceRefresh || holders[DataKey(key)] == null) {
            ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_START)
        }
        return cacheObservable(
            forceRefresh,
            DataKey(key),
            homeDataHelper.fetchHomeData(
                ScoreUtils.isWithinNewUserDays(),
                ScoreUtils.getFirstRequestCount(),
                ABTestUtil.getAbTestLabel(),
                ABTestManager.getInstance().hotRecommendStrategy,
                adPlacementId,
                buyNewAd)
        )
    }

    fun getLoadingNewHomeData(forceRefresh: Boolean, requestContext: String?, refreshChannelGesture: Int): Observable<GetFeedHomeListRsp>{
        LogUtil.debug("HomeDataManager", "HomeDataManager : loadNewHomeData requestContext: $requestContext, gesture: $refreshChannelGesture");
        // Only the first page (no requestContext, gesture 1) is cached under a region key; later
        // pages and other gestures are returned uncached.
        return if (requestContext == null && refreshChannelGesture == 1) {
            val key = hashKey(newRecommendListKey, RegionProvider.getRegionCode())
            cacheObservable(forceRefresh, DataKey(key), homeDataHelper.fetchFeedHome(requestContext, refreshChannelGesture))
        } else {
            homeDataHelper.fetchFeedHome(requestContext, refreshChannelGesture)
        }
    }

    fun getSearchHot(forceRefresh: Boolean): Observable<SearchHotRsp> {
        // Non-organic new users get the anchor id from AppFlyerSdk, everyone else 0; the id is
        // part of the key, so each anchor id has its own entry.
        val anchorId = if (ScoreUtils.isNonOrganicNewUser()) {
            AppFlyerSdk.getInstance().dpAnchorId
        } else 0L
        val key = hashKey(
            searchHotKey,
            anchorId,
            RegionProvider.getLcid()
        )
        return cacheObservable(forceRefresh, DataKey(key), searchModel.getSearchHot(anchorId))
    }

    fun getActivityEvents(forceRefresh: Boolean): Observable<ActivityEventBean> {
        val key = hashKey(
            homeActivityKey,
            LanguageUtil.getAppLanguageId()
        )
        return cacheObservable(
            forceRefresh,
            DataKey(key),
            homeDataHelper.fetchHomeActivities()
        )
    }

    fun getBannerAds(forceRefresh: Boolean, request: AdRequest): Observable<List<BaseBannerBean>> {
        // The key holds only the region, so different AdRequest values in one region share the
        // first cached result unless forceRefresh is set.
        val key = hashKey(bannerAdKey,
                RegionProvider.getRegionCode())
        return cacheObservable(forceRefresh, DataKey(key), adModel
                .queryAd(request)
                .map { bannerList ->
                    toBannerBeans(bannerList)
                }.subscribeOn(Schedulers.io()))
    }

    fun getCategoryList(entity: TopTabView, gesture: Int, forceRefresh: Boolean): Observable<HomeTabData> {
        // As with the feed, only gesture 1 is cached, keyed by the tab entity and region.
        return if (gesture == 1) {
            val key = hashKey(
                categoryListKey,
                entity,
                RegionProvider.getRegionCode()
            )
            cacheObservable(
                forceRefresh,
                DataKey(key),
                homeTabModel.loadLiveChannels(entity, gesture)
            )
        } else {
            homeTabModel.loadLiveChannels(entity, gesture)
        }
    }

    fun getGlobalRoomList(entity: TopTabView, gesture: Int, forceRefresh: Boolean): Observable<RoomListBean> {
        return if (gesture == 1) {
            val key = hashKey(
                globalListKey,
                entity,
                RegionProvider.getRegionCode()
            )
            cacheObservable(
                forceRefresh,
                DataKey(key),
                homeTabModel.loadRoomList(entity, gesture)
            )
        } else {
            homeTabModel.loadRoomList(entity, gesture)
        }
    }

    fun getCategoryBanners(
        roomType: Long,
        forceRefresh: Boolean
    ): Observable<ArrayList<BaseBannerBean>> {
        val key = hashKey(
            categoryBannerListKey,
            roomType,
            RegionProvider.getRegionCode()
        )
        return cacheObservable(
            forceRefresh,
            DataKey(key),
            homeTabModel.loadBannerList(roomType, null)
        )
    }

    fun getGameTabOperations(categoryId: Long,forceRefresh: Boolean)
            : Observable<List<GameTabOperationItem>>{
        // Keyed by the location region rather than the region code the other getters use.
        val key = hashKey(
            gameTabOperationListKey,
            categoryId,
            RegionProvider.getLocationRegion()
        )
        return cacheObservable(
            forceRefresh,
            DataKey(key),
            homeTabModel.loadGameTabOperations(categoryId)
        )
    }

    // Returns HomeTabModel's observable directly without registering it.
    fun getVoiceRank(rankType: Int, listId: Int): Observable<VoiceRankRsp> {
        return homeTabModel.loadVoiceRank(rankType, listId)
    }

    /**
     * 首页推荐数据是否过时
     */
    fun isRecommendStale(): Boolean {
        val key = hashKey(recommendListKey, RegionProvider.getRegionCode())
        val holder = holders[DataKey(key)]
        // Stale when nothing is registered for the current region or the registered key reports
        // expiry; the key must match the one getHomeData builds.
        return holder == null || holder.dataKey.isExpired()
    }

    /**
     * 首页推荐数据是否过时 （feed流）
     */
    fun isNewRecommendStale(): Boolean {
        val key = hashKey(newRecommendListKey, RegionProvider.getRegionCode())
        val holder = holders[DataKey(key)]
        return holder == null || holder.dataKey.isExpired()
    }

    /**
     * 分类列表数据是否过时（标签页列表）
     */
    fun isCategoryStale(entity: TopTabView): Boolean {
        // Matches the gesture-1 key in getCategoryList; later pages never have an entry to check.
        val key = hashKey(categoryListKey, entity, RegionProvider.getRegionCode())
        val holder = holders[DataKey(key)]
        return holder == null || holder.dataKey.isExpired()
    }

    // 命中缓存时直接返回缓存；否则重新请求并缓存，失败时回退到旧缓存
    @Suppress("UNCHECKED_CAST")
    private fun <T> cacheObservable(forceRefresh: Boolean, key: DataKey, observable: Observable<T>): Observable<T> {
        val holder = holders[key]
        return if (forceRefresh || holder == null) {
            // cacheWithInitialCapacity subscribes upstream once, on the first subscriber, and
            // replays all items and the terminal event to later subscribers, so repeated calls do
            // not repeat the request.
            var cache = observable.cacheWithInitialCapacity(1)
            if (holder != null) {
                // On a forced refresh over an existing entry, an error switches to the old
                // observable, so callers get the previous data. With no earlier entry there is no
                // fallback, and an errored result stays registered and is replayed to non-forced
                // callers until a forced refresh replaces it.
                cache = cache.onErrorResumeNext(holder.observable as ObservableSource<T>)
            }
            // The old holder was read before this, so the fallback still points to the previous
            // entry after it is replaced.
            register(key, cache)
            cache
        } else holder.observable as Observable<T>
    }

    override fun clear() {
        // Clears HomeTabModel's page cache in addition to the base registry.
        super.clear()
        homeTabModel.clearPageCache()
    }

    companion object {

        private fun toBannerBeans(bannerList: AdRspV2): List<BaseBannerBean> {
            val beanList = arrayListOf<BaseBannerBean>()
            // Null items and items without ads are skipped; each ad becomes an AdBannerBean
            // holding its item's id as a string, with code set to 2. A null data list gives an
            // empty list.
            bannerList.data?.forEach { item ->
                if (item == null || item.ads == null) return@forEach
                beanList.addAll(item.ads.map { AdBannerBean(item.id.toString(), it) }
                        .map { it.apply { code = 2 } })
            }
            return beanList
        }
    }
}
