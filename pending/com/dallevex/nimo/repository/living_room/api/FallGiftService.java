package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardReq;
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoReq;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Both calls use the "nimoui" servant over the same WUP protocol as the Ns interfaces.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface FallGiftService {

    /**
     * 分享开坠落礼物
     */
    @WupFunc("getFallGiftAward")
    Observable<GetFallGiftAwardRsp> getFallGiftAward(@Body GetFallGiftAwardReq request);

    /**
     * 发送公屏消息时获取坠落礼物状态
     */
    @WupFunc("getFallGiftStartInfo")
    Observable<GetFallGiftStartInfoRsp> getFallGiftStartInfo(@Body GetFallGiftStartInfoReq request);

}
