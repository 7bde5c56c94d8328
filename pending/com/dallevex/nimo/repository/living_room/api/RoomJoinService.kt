package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.voiceroomclub.CancelRoomClubReq
import com.calnorel.wup.voiceroomclub.CancelRoomClubRsp
import com.calnorel.wup.voiceroomclub.GetJoinFeeReq
import com.calnorel.wup.voiceroomclub.GetJoinFeeRsp
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoReq
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.calnorel.wup.voiceroomclub.JoinRoomClubReq
import com.calnorel.wup.voiceroomclub.JoinRoomClubRsp
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeReq
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface RoomJoinService {

    /**
     * 加入俱乐部接口
     */
    @WupFunc("joinRoomClub")
    fun joinRoomClub(@Body req: JoinRoomClubReq): Observable<JoinRoomClubRsp>

    /**
     * 取消加入房间俱乐部接口
     */
    @WupFunc("cancelRoomClub")
    fun cancelRoomClub(@Body req: CancelRoomClubReq): Observable<CancelRoomClubRsp>

    /**
     * 获取房间俱乐部信息接口
     */
    @WupFunc("getRoomClubInfo")
    fun getRoomClubInfo(@Body req: GetRoomClubInfoReq): Observable<GetRoomClubInfoRsp>

    /**
     * 更新加入俱乐部费用
     */
    @WupFunc("updateJoinFee")
    fun updateJoinFee(@Body req: UpdateJoinFeeReq): Observable<UpdateJoinFeeRsp>

    /**
     * 获取加入俱乐部费用
     */
    @WupFunc("getJoinFee")
    fun getJoinFee(@Body req: GetJoinFeeReq): Observable<GetJoinFeeRsp>
}
