/*
 * Caches follow, recommend-follow, subscription and mine-page requests as replaying Observables in
 * the DataManager holders, keyed by hashKey over a name plus login state, region or language. Each
 * fetch method returns the cached Observable for its key unless forced or missing; it then builds
 * a new request wrapped in cacheWithInitialCapacity(1) and registers it, so all subscribers share
 * one upstream call and its result. putParcelable is used only as a prefetch trigger: a key of
 * FOLLOW_LIST or MINE_DATA starts the matching fetches, and the parcelable is ignored.
 * fetchMineData has no force option and instead refetches after an error.
 */
package com.dallevex.nimo.app_main.viewmodel

import android.os.Parcelable
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.base.DataManager
import com.dallevex.nimo.commons.base.hashKey
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.repository.mine.model.IMineModel
import com.dallevex.nimo.repository.mine.model.impl.MineModelImpl
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MainDataManager : DataManager() {

    private val followListModel: IFollowListModel = FollowListModelImpl()
    private val mineModel: IMineModel = MineModelImpl()

    /**
     * Holds the mine-data Observable whose last run ended in an error, so fetchMineData can tell
     * it apart and rebuild it. It is volatile because doOnError may run on an io thread.
     */
    @Volatile
    private var failedMineData: Observable<*>? = null

    /**
     * Prefetches subscribe with no handlers, only to fill the cache early. Follow and subscription
     * lists are fetched only when logged in, while the recommend list is fetched in any case.
     */
    override fun putParcelable(key: String, parcelable: Parcelable?) {
        if (key == FOLLOW_LIST) {
            if (UserMgr.getInstance().isLogin()) {
                fetchFollowList(forceUpdate = false).subscribe()
                fetchSubscriptList(forceUpdate = false).subscribe()
            }
            fetchRecommendFollowList(forceUpdate = false).subscribe()
        } else if (key == MINE_DATA) {
            fetchMineData().subscribe()
        }
    }

    /**
     * Uses the default forceUpdate of true, so every call starts a new request and replaces the
     * cached one.
     */
    fun getFollowList(): Observable<RefreshFollowListBean> {
        return fetchFollowList()
    }

    fun fetchFollowList(forceUpdate: Boolean = true): Observable<RefreshFollowListBean> {
        // Login state and region are part of the key, so logging in, logging out or changing
        // region each gives a separate cache entry.
        val key = DataKey(
            hashKey(
                FOLLOW_LIST,
                UserMgr.getInstance().isLogin(),
                RegionProvider.getRegionCode()
            )
        )
        var observable: Observable<RefreshFollowListBean>? = holders[key]?.observable as Observable<RefreshFollowListBean>?
        if (forceUpdate || observable == null) {
            observable = followListModel.refreshFollowList2(
                ABTestManager.getInstance().getSwitchValue("follow_signal_gray_release") == 1
            )
                .cacheWithInitialCapacity(1)
            register(key, observable)
        }
        return observable!!
    }

    fun getRecommendFollowList(): Observable<RefreshFollowListBean> {
        return fetchRecommendFollowList()
    }

    fun fetchRecommendFollowList(forceUpdate: Boolean = true): Observable<RefreshFollowListBean> {
        // Unlike the follow list, this key leaves out login state, so one entry per region serves
        // both logged-in and logged-out users.
        val key = DataKey(
            hashKey(
                "recommend_follow_list",
                RegionProvider.getRegionCode()
            )
        )
        var observable: Observable<RefreshFollowListBean>? = holders[key]?.observable as Observable<RefreshFollowListBean>?
        if (forceUpdate || observable == null) {
            observable = followListModel.getFollowPageRecommend(
                ScoreUtils.isFirstInstall(),
                ABTestManager.getInstance().followRecommendDataType
            ).cacheWithInitialCapacity(1)
            register(key, observable)
        }
        return observable!!
    }

    fun getSubscriptList(): Observable<ActivitySubscribeListRsp> {
        return fetchSubscriptList()
    }

    fun fetchSubscriptList(forceUpdate: Boolean = true): Observable<ActivitySubscribeListRsp> {
        // Keyed by region only; forceUpdate false reuses whatever is cached for the current
        // region.
        val key = DataKey(
            hashKey(
                "subscript_list",
                RegionProvider.getRegionCode()
            )
        )
        var observable: Observable<ActivitySubscribeListRsp>? = holders[key]?.observable as Observable<ActivitySubscribeListRsp>?
        if (forceUpdate || observable == null) {
            observable = followListModel.activitySubscribeList
                .cacheWithInitialCapacity(1)
            register(key, observable)
        }
        return observable!!
    }

    /**
     * There is no force option here. The result is reused per language id until a different
     * language gives a new key, unless the previous request ended with an error.
     */
    fun fetchMineData(): Observable<Map<String, ItemDataBean>> {
        val key = DataKey(
            hashKey(
                MINE_DATA,
                AppProvider.getAppInfo().language
            )
        )
        // Any cached Observable is returned as is, unless it is the one recorded as failed, so an
        // error does not stick for that language.
        holders[key]?.observable?.let {
            if (it !== failedMineData) {
                return it as Observable<Map<String, ItemDataBean>>
            }
        }
        // lateinit lets the doOnError lambda refer to the final cached Observable, the same
        // instance registered and returned here. An error therefore marks exactly the object that
        // the identity check above compares with.
        lateinit var observable: Observable<Map<String, ItemDataBean>>
        observable = mineModel.getMineItems()
            .map {
                it.entries.forEach { item ->
                    val value = item.value
                    // For these item types, content names a string resource and "ic_" plus
                    // iconIdName names a drawable; content "x" is looked up as string x and
                    // iconIdName "y" as drawable ic_y. getIdentifier returns 0 when a name is not
                    // found, so showContent and iconResId keep their values.
                    if (value.type == 2 || value.type == 3 || value.type == 4 || value.type == 8) {
                        val bdId = AppProvider.getContext().resources.getIdentifier(value.content, "string", AppProvider.getPackageName2())
                        if (bdId > 0) {
                            item.value.showContent = AppProvider.getContext().resources.getString(bdId)
                        }
                        val iconId = AppProvider.getContext().resources.getIdentifier("ic_" + value.iconIdName, "drawable", AppProvider.getPackageName2())
                        if (iconId > 0) {
                            item.value.iconResId = iconId
                        }
                    }
                }
                return@map it
            }
            .subscribeOn(Schedulers.io())
            .doOnError { failedMineData = observable }
            .cacheWithInitialCapacity(1)
        register(key, observable)
        return observable
    }
}
