package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimorank.VoiceRankReq
import com.calnorel.wup.nimorank.VoiceRankRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Served by "nimosailui". voiceRankPanel returns the user's in-room contribution ranking.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimosailui")
interface NimoRankService {

    /**
     * <pre>
     * desc   : 用户房间内贡献榜单
     * </pre>
     */
    @WupFunc("voiceRankPanel")
    fun voiceRankPanel(@Body req : VoiceRankReq) : Observable<VoiceRankRsp>
}
