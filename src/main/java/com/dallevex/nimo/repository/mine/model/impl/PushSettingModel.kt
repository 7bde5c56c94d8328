/*
 * Wraps the network calls behind the push settings screen: toggling a notification switch,
 * fetching every switch's status, and loading more of the follow list. Each call subscribes on
 * Schedulers.io() and observes on the main thread. Only the status fetch retries on error.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean
import com.dallevex.nimo.repository.follow.api.FollowService
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest
import com.dallevex.nimo.repository.mine.api.MineServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusParam
import com.calnorel.wup.nimo_buss.SwitchStatusView
import huya.com.network.manager.RetrofitManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 跟消息推送设置有关的接口和数据
 */
class PushSettingModel {

    /**
     * 【接口】设置通知开关的状态
     */
    fun updateNotificationSwitch(request: OnOrOffParam): Observable<SwitchStatusView> {
        // The caller builds the whole request; no user or base parameters are added here.
        return NS.get(MineServiceNs::class.java).setNotificationOnOrOff(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     *  【接口】获取响应页面所有的Switch的最新状态
     */
    fun getSwitchStatus2(): Observable<SwitchStatusView> {
        val switchStatusParam = SwitchStatusParam()
        switchStatusParam.baseParam = RepositoryUtil.buildBaseParam()
        // The device's Android ID is sent, so the statuses returned are tied to this device.
        switchStatusParam.setDeviceId(CommonUtil.getAndroidIdFromContext(AppProvider.getContext()))
        return NS.get(MineServiceNs::class.java).getSwitchStatus(switchStatusParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
    }


    /**
     * 加载更多关注
     */
    fun loadMoreFollowList(loadMoreFollowListRequest: LoadMoreFollowListRequest): Observable<FillLoadMoreFollowListBean> {
        // Goes through RetrofitManager rather than NS. It passes the request's ids and the app
        // language alongside the request itself.
        return RetrofitManager.get(FollowService::class.java)
                .fillLoadMoreFollowList(loadMoreFollowListRequest, loadMoreFollowListRequest.getIds(), AppProvider.getAppInfo().getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
