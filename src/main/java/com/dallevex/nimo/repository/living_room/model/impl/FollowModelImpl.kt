/*
 * Loads paged follow and fan lists for a target user through the follow-info service. Both methods
 * build the same request: base parameters, target id, start position and page size. They differ
 * only in which service method receives it. Both subscribe on IO and emit on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FollowInfoService
import com.dallevex.nimo.repository.living_room.model.IFollowInfoApi
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FollowModelImpl : IFollowInfoApi {
    /**
     * pos and size are copied into the request unchanged, so paging depends entirely on the values
     * the caller passes; no defaults or bounds are applied here.
     */
    override fun getFollowList(targetUdbUserId: Long, pos: Long, size: Int): Observable<GetAnchorFollowOrFanListRsp> {
        val req = GetAnchorFollowOrFanListReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.targetUdbUserId = targetUdbUserId
            this.size = size
            this.pos = pos
        }
        return NS.get(FollowInfoService::class.java).getAnotherAnchorFanList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getFanList(targetUdbUserId: Long, pos: Long, size: Int): Observable<GetAnchorFollowOrFanListRsp> {
        val req = GetAnchorFollowOrFanListReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.targetUdbUserId = targetUdbUserId
            this.size = size
            this.pos = pos
        }
        return NS.get(FollowInfoService::class.java).getAnotherAnchorFollowList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
