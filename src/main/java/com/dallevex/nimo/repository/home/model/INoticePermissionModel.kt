/*
 * Declares a single call that fetches the notice-permission reward response as an Observable.
 */
package com.dallevex.nimo.repository.home.model

import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp

import io.reactivex.Observable

/**
 * @Description: 选项通知服务
 */

interface INoticePermissionModel {

    fun getNoticePermissionReward2(): Observable<GetNoticePermissionRewardRsp>
}
