package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpReq
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpRsp
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserReq
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserRsp
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserReq
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Seat and theme management calls, all on the nimoui servant. Title and announcement calls sit in
 * VoiceManagerServiceTaf, which targets nimojavaui, since each interface carries one servant.
 * closeMic calls the remote muteMeetingUser function, so search by that string rather than the
 * method name.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface VoiceManagerService{

    /**
     * 获取房间当前的主题信息
     */
    @WupFunc("getMeetingTheme")
    fun getMeetingTheme(@Body req: GetMeetingThemeReq): Observable<GetMeetingThemeRsp>


    /**
     * 邀请指定用户上麦
     */
    @WupFunc("inviteMeetingUp")
    fun inviteMeetingUp(@Body req: InviteMeetingUpReq): Observable<InviteMeetingUpRsp>


    /**
     * 踢出房间用户
     */
    @WupFunc("kickMeetingUser")
    fun kickMeetingUser(@Body req: KickMeetingUserReq): Observable<KickMeetingUserRsp>

    /**
     * 锁麦
     */
    @WupFunc("lockMeetingSeat")
    fun lockMeetingSeat(@Body req: LockMeetingSeatReq): Observable<LockMeetingSeatRsp>

    /**
     * 闭麦
     */
    @WupFunc("muteMeetingUser")
    fun closeMic(@Body req: MuteMeetingUserReq): Observable<MuteMeetingUserRsp>


    /**
     * 设置房间主题
     */
    @WupFunc("setMeetingTheme")
    fun setMeetingTheme(@Body req: SetMeetingThemeReq): Observable<SetMeetingThemeRsp>

}
