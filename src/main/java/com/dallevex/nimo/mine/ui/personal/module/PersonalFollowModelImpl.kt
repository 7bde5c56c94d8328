/*
 * Requests one page of an account's follow or fan list from PersonalService through NS. Both
 * methods build the same GetAnchorFollowOrFanListReq with base params, target user id, page size
 * and position, and differ only in the service call. No schedulers are applied, so the caller's
 * subscription sets the threads for the request and its result.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalFollowApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

import io.reactivex.Observable

class PersonalFollowModelImpl :IPersonalFollowApi {

    override fun getFollowList(
        targetUdbUserId: Long,
        tarUdbUserIdLong: Long,
        size: Int,
        pos: Long
    ): Observable<GetAnchorFollowOrFanListRsp> {
        val req = GetAnchorFollowOrFanListReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.targetUdbUserId = targetUdbUserId
        req.size = size
        req.pos = pos
        // Returns the service Observable directly, so callers must add subscribeOn and observeOn
        // themselves.
        return NS.get(PersonalService::class.java).getAnotherAnchorFanList(req)
    }

    override  fun getFanList(
        targetUdbUserId: Long,
        tarUdbUserIdLong: Long,
        size: Int,
        pos: Long
    ): Observable<GetAnchorFollowOrFanListRsp> {
        val req = GetAnchorFollowOrFanListReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.targetUdbUserId = targetUdbUserId
        req.size = size
        req.pos = pos
        // Returns the service Observable as is, without thread switching.
        return NS.get(PersonalService::class.java).getAnotherAnchorFollowList(req)
    }
}
