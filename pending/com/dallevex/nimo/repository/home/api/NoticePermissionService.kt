package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.GetNoticePermissionRewardReq
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface NoticePermissionService {

    /**
     * This is the only call here, on servant nimoui, the same servant as FollowVoteService.
     */
    @WupFunc("getNoticePermissionReward")
    fun getNoticePermissionReward(@Body data: GetNoticePermissionRewardReq): Observable<GetNoticePermissionRewardRsp>

}
