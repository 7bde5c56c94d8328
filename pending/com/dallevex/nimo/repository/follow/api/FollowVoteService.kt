package com.dallevex.nimo.repository.follow.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Calls go through WupProtocol to servant nimoui. The WupFunc string names the remote function,
 * not the Kotlin method.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface FollowVoteService {
    @WupFunc("getBatchRoomVoteStatusData")
    fun getBatchRoomVoteStatusData(@Body req: GetBatchRoomVoteStatusReq): Observable<GetBatchRoomVoteStatusRsp>
}
