package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.PlayAndActivityListParam
import com.calnorel.wup.nimo_buss.PlayAndActivityListView

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Sent to the nimojavaui servant, not nimoui. The reply is the bare view type with no NSResponse
 * wrapper.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface PlayAndActivityService {

    @WupFunc("playAndActivityList")
    fun getPlayAndActivityList(@Body req: PlayAndActivityListParam): Observable<PlayAndActivityListView>

}
