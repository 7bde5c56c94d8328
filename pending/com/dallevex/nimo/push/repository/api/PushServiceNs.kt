package com.dallevex.nimo.push.repository.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.push_api.BindParam
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Wup calls on the nimojavaui servant. Bind and unbind take the same BindParam shape.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface PushServiceNs {

    @WupFunc("bindUserMap")
    fun bindUserMap(@Body param: BindParam): Observable<Int>

    /**
     * PushModelImpl sends here the same BindParam it last used for binding.
     */
    @WupFunc("unbindUserMap")
    fun unbindUserMap(@Body param: BindParam): Observable<Int>

}
