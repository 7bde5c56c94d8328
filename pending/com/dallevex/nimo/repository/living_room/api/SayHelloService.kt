package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.sayhellobase.SayHelloReq
import com.calnorel.wup.sayhellobase.SayHelloRsp

import io.reactivex.Observable

@NSApi(protocol = WupProtocol::class)
@WupServant("xyzui")
interface SayHelloService {

    /**
     * The remote function is sayHello. The Kotlin name sayHelloToAnchor never reaches the server.
     */
    @WupFunc("sayHello")
    fun sayHelloToAnchor(req: SayHelloReq): Observable<SayHelloRsp>
}
