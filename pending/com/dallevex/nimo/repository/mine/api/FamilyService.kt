package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp
import com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityReq
import com.calnorel.wup.wealthfamilystruct.CheckCreateWealthFamilyAuthorityRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyInfoReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyInfoRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Every call here goes to the nimoui servant, not the nimojavaui one that several other interfaces
 * in this package use. A function added here is sent to nimoui.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface FamilyService {

    @WupFunc("getWealthFamilyList")
    fun getWealthFamilyList(@Body param: GetWealthFamilyListReq): Observable<GetWealthFamilyListRsp>

    @WupFunc("getWealthFamilyInfo")
    fun getWealthFamilyInfo(@Body param: GetWealthFamilyInfoReq): Observable<GetWealthFamilyInfoRsp>

    /**
     * Each WupFunc string is the remote name and must match the server exactly, spelling included.
     * Only the Kotlin method names can change freely.
     */
    @WupFunc("getWealthFamilyRoomClumpInfo")
    fun getWealthFamilyRoomClumpInfo(@Body param: GetWealthFamilyRoomClumpInfoReq): Observable<GetWealthFamilyRoomClumpInfoRsp>

    @WupFunc("checkCreateWealthFamilyAuthority")
    fun checkCreateWealthFamilyAuthority(@Body param: CheckCreateWealthFamilyAuthorityReq): Observable<CheckCreateWealthFamilyAuthorityRsp>

    /**
     * 黑白名单
     */
    @WupFunc("checkBlackWhiteList")
    fun checkBlackWhiteList(@Body blackWhiteListReq: BlackWhiteListReq): Observable<BlackWhiteListRsp>
}
