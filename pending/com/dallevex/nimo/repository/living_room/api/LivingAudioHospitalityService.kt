package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp
import io.reactivex.Observable

/**
 * Sets the reception hall attributes of a live room on "nimoui". It is a write, not a lookup.
 */
@WupServant("nimoui")
@NSApi(protocol = WupProtocol::class)
interface LivingAudioHospitalityService {
    /**
     * 设置招待厅直播间属性
     */
    @WupFunc("setMeetingEntertain")
    fun setMeetingEntertain(req: SetMeetingEntertainReq): Observable<SetMeetingEntertainRsp>
}
