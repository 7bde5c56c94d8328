package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * This is the only interface here on the xyzui servant. Both block-status calls go there, so
 * moving one to another interface changes where it is sent.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("xyzui")
interface UserPrivilegeServiceNs {
    @WupFunc("getUserBlockStatus")
    fun getUserBlockStatus(@Body param: GetUserBlockStatusReq): Observable<GetUserBlockStatusRsp>

    @WupFunc("setUserBlockStatus")
    fun setUserBlockStatus(@Body param: SetUserBlockStatusReq): Observable<SetUserBlockStatusRsp>
}
