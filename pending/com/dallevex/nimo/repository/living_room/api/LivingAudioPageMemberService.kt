package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageReq
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.voiceroomclub.GetRoomMemberListReq
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberReq
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp
import io.reactivex.Observable

/**
 * The request types come from two packages, roomlevelservant for levels and voiceroomclub for
 * members, yet every call goes to "nimoui". removeRoomMember removes a user from the room.
 */
@WupServant("nimoui")
@NSApi(protocol = WupProtocol::class)
interface LivingAudioPageMemberService {
    /**
     * <pre>
     * 描述   : 获取房间用户等级
     * </pre>
     */
    @WupFunc("getRoomLevelPage")
    fun getRoomLevelPage(req: GetRoomLevelPageReq): Observable<GetRoomLevelPageRsp>

    /**
     *
     * desc   : 获取房间成员列表
     *
     */
    @WupFunc("getRoomMemberList")
    fun getRoomMemberList(req: GetRoomMemberListReq): Observable<GetRoomMemberListRsp>

    /**
     *
     * desc   : 用户踢人
     *
     */
    @WupFunc("removeRoomMember")
    fun removeRoomMember(req: RemoveRoomMemberReq): Observable<RemoveRoomMemberRsp>
}
