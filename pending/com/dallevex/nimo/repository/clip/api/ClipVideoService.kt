package com.dallevex.nimo.repository.clip.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.UserClipReq
import com.calnorel.wup.nimo_buss.UserClipSwitchRsp
import com.calnorel.wup.nimo_buss.UserRecordSwitchReq
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface ClipVideoService {
    /**
     * Kotlin method names differ from the remote names; funcName is what is sent, so the method
     * can be renamed freely.
     */
    @WupFunc("userClipAnchor")
    fun getClipSwitch(@Body req: UserClipReq): Observable<UserClipSwitchRsp>

    /**
     * Uses the same request and response types as getClipSwitch.
     */
    @WupFunc("getBanUserClip")
    fun getBanUserClip(@Body req: UserClipReq): Observable<UserClipSwitchRsp>

    @WupFunc("getUserRecordSwitch")
    fun getUserRecordSwitch(@Body req: UserRecordSwitchReq): Observable<UserRecordSwitchRsp>
}
