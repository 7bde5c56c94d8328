package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoReq
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp
import com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq
import com.calnorel.wup.userlevelservant.GetUserLevelPageRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface UserLevelService {

    /**
     * The method is named getCurrentUserLevel, but the remote name is getUserLevelPageUid. The two
     * requests here come from different wup packages.
     */
    @WupFunc("getUserLevelPageUid")
    fun getCurrentUserLevel(@Body param: GetUserLevelPageBylUidReq): Observable<GetUserLevelPageRsp>

    @WupFunc("getUserGrowthInfo")
    fun getUserGrowthInfo(@Body param: GetUserGrowthInfoReq): Observable<GetUserGrowthInfoRsp>
}
