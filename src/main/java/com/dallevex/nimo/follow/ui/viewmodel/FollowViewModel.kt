/*
 * Loads two lists for the follow page and publishes each through its own MutableLiveData for the
 * UI to observe. loadActivitySubscribeList builds a request from base params, region code and app
 * language, calls FollowServiceNs obtained from NS, and posts the response's list.
 * loadRecommendFollowList asks followListModel for recommended anchors, passing the first-install
 * flag and an A/B test data type. Both results are delivered with LiveData.setValue, which must be
 * called on the main thread.
 */
package com.dallevex.nimo.follow.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean
import com.dallevex.nimo.repository.follow.api.FollowServiceNs
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.ActivitySubscribeListReq
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

class FollowViewModel : BaseViewModel() {

    /**
     * Repository used only by loadRecommendFollowList; the activity list goes straight to the
     * network service instead.
     */
    private val followListModel: IFollowListModel = FollowListModelImpl()

    val activitySubscribeListLiveData: MutableLiveData<ArrayList<ActivitySubscribeListVo>> = MutableLiveData()

    val recommendFollowListLiveData: MutableLiveData<List<AnchorInfoBean>> = MutableLiveData()

    fun loadActivitySubscribeList() {
        val req = ActivitySubscribeListReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.regionCountryCode = RegionProvider.getRegionCountryCode()
        req.appLanguage = LanguageUtil.getAppLanguageId().toInt();
        val observable = NS.get(FollowServiceNs::class.java).activitySubscribeList(req)
        observable.safeSubscribe { rsp: ActivitySubscribeListRsp? ->
            LogUtil.d("Xel.observeEvent", rsp?.activitySubscribeList?.size.toString())
            // Posts null when either the response or its list is null, so observers of
            // activitySubscribeListLiveData must handle a null value.
            activitySubscribeListLiveData.setValue(rsp?.activitySubscribeList)
        }
    }

    fun loadRecommendFollowList() {
        // On success, the nested data list is posted, which is null if any link in the chain is
        // null. On error, an empty ArrayList is posted, so observers still receive a value.
        val d = followListModel.getFollowPageRecommend(ScoreUtils.isFirstInstall(), ABTestManager.getInstance().followRecommendDataType).subscribe(
                { list: RefreshFollowListBean? ->
                    val data = list?.data?.list
                    LogUtil.e("HomeData", " reqRecommendFollowData " + data?.size)
                    recommendFollowListLiveData.setValue(data)
                },
                { e: Throwable? ->
                    recommendFollowListLiveData.setValue(ArrayList())
                    LogUtil.d("HomeData", " reqRecommendFollowData " + e?.message)
                }
        )
        // Hands the subscription to addDisposable; this path is tracked there, while the activity
        // list relies on safeSubscribe.
        addDisposable(d)
    }
}
