package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.UpdateUserBioReq
import com.calnorel.wup.nimo_buss.UserViewTaf

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Calls go to the nimojavaui servant, and each WupFunc string is the function name sent over WUP.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface AnchorSocialServiceNS {
    @WupFunc("updateUserBio")
    fun updateUserBio(@Body param: UpdateUserBioReq): Observable<UserViewTaf>
}
