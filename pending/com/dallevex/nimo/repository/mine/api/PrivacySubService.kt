package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.usersettingbase.GetUserSettingReq
import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingReq
import com.calnorel.wup.usersettingbase.SetUserSettingRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Get and set share the nimoui servant. The set call answers with its own SetUserSettingRsp, not
 * the GetUserSettingRsp that get returns.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface PrivacySubService {

    @WupFunc("getUserSettingPublic")
    fun getUserSettingPublic(@Body param: GetUserSettingReq):Observable<GetUserSettingRsp>

    @WupFunc("setUserSettingPublic")
    fun setUserSettingPublic(@Body param: SetUserSettingReq):Observable<SetUserSettingRsp>

}
