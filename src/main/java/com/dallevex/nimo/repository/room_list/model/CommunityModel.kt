/*
 * Builds community-tab requests from the caller's arguments plus a base param from BaseModel's
 * createBaseParam. It returns the service Observable as is, without subscribeOn or observeOn, so
 * threading is left to the caller.
 */
package com.dallevex.nimo.repository.room_list.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.room_list.api.CommunityService
import com.calnorel.wup.nimo_buss.CommunityTabConfigReq
import com.calnorel.wup.nimo_buss.CommunityTabConfigRsp
import com.calnorel.wup.nimo_buss.CommunityTabPostListReq
import com.calnorel.wup.nimo_buss.CommunityTabPostListRsp

import io.reactivex.Observable

class CommunityModel : BaseModel() {
    fun loadCommunityTabConfig(countryCode: String?): Observable<CommunityTabConfigRsp> {
        val req = CommunityTabConfigReq()
        req.baseParam = createBaseParam()
        // countryCode is passed through unchanged here, null included, unlike in the post-list
        // request below.
        req.countryCode = countryCode
        return NS.get(CommunityService::class.java).getCommunityTabConfig(req)
    }

    fun loadCommunityTabPostList(
            gameId: Int,
            deeplinkPostId: String?,
            sortType: Int,
            curPage: Int,
            countryCode: String?
    ): Observable<CommunityTabPostListRsp> {
        val req = CommunityTabPostListReq()
        req.baseParam = createBaseParam()
        req.curPage = curPage
        req.gameId = gameId
        // A null deeplinkPostId becomes an empty string and a null countryCode falls back to ABC,
        // so neither field is ever sent as null.
        req.deeplinkPostId = deeplinkPostId ?: ""
        req.sortType = sortType
        req.countryCode = countryCode ?: "ABC"
        // The page size is fixed at 20; curPage is sent exactly as the caller gives it, with no
        // paging state kept in this model.
        req.size = 20
        req.isSupportAt = 1
        return NS.get(CommunityService::class.java).getCommunityTabPostList(req)
    }

}
