package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp
import com.calnorel.wup.voiceroomconvene.StartRoomConveneReq
import com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp
import io.reactivex.Observable

/**
 * Three convene calls on "nimoui": read the guide, read a room's convene info, and start a
 * convene. Only the last one opens a convene; the first two fetch data.
 */
@WupServant("nimoui")
@NSApi(protocol = WupProtocol::class)
interface LivingAudioAssemblyService {

    /**
     * <pre>
     * desc   : 获取集结说明
     * </pre>
     */
    @WupFunc("getRoomConveneGuide")
    fun getRoomConveneGuide(req: GetRoomConveneGuideReq): Observable<GetRoomConveneGuideRsp>

    /**
     * <pre>
     * desc   : 获取房间集结信息
     * </pre>
     */
    @WupFunc("getRoomConveneInfo")
    fun getRoomConveneInfo(req: GetRoomConveneInfoReq): Observable<GetRoomConveneInfoRsp>

    /**
     * <pre>
     * desc   : 开启房间集结
     * </pre>
     */
    @WupFunc("startRoomConvene")
    fun startRoomConvene(req: StartRoomConveneReq): Observable<StartRoomConveneRsp>
}
