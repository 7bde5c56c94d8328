/*
 * Implements INoticePermissionModel. It builds a reward request from the current user id and the
 * device's Android ID, sends it through the NS proxy on the io scheduler, and delivers the
 * response on the main thread.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.home.api.NoticePermissionService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimobase.GetNoticePermissionRewardReq
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description: 选项通知服务
 */

class NoticePermissionModelImpl : INoticePermissionModel {

    override fun getNoticePermissionReward2(): Observable<GetNoticePermissionRewardRsp> {
        val req = GetNoticePermissionRewardReq().apply {
            tUser = RepositoryUtil.buildUserId()
            sDeviceId = CommonUtil.getAndroidIdFromContext(AppProvider.getContext())
            // Reuses the Android ID just stored in sDeviceId, so both fields carry the same value,
            // and this line must stay after the one above.
            sMid = sDeviceId
        }

        return NS.get(NoticePermissionService::class.java)
            .getNoticePermissionReward(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
