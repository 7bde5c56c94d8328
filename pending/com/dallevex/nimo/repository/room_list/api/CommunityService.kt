package com.dallevex.nimo.repository.room_list.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.CommunityTabConfigReq
import com.calnorel.wup.nimo_buss.CommunityTabConfigRsp
import com.calnorel.wup.nimo_buss.CommunityTabPostListReq
import com.calnorel.wup.nimo_buss.CommunityTabPostListRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 社区相关接口
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface CommunityService {
    /**
     * Both calls go to servant "nimojavaui"; WupFunc names select the remote functions.
     */
    @WupFunc("getCommunityTabConfig")
    fun getCommunityTabConfig(@Body req: CommunityTabConfigReq): Observable<CommunityTabConfigRsp>

    /**
     * Paging fields are filled by CommunityModel.loadCommunityTabPostList.
     */
    @WupFunc("getCommunityTabPostList")
    fun getCommunityTabPostList(@Body req: CommunityTabPostListReq): Observable<CommunityTabPostListRsp>
}
