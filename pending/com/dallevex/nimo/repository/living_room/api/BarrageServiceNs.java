package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetByLanguageReq;
import com.calnorel.wup.nimobase.HotWordsRsp;
import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.SendMessageRsp;
import com.calnorel.wup.paychat.SendPayChatReq;
import com.calnorel.wup.paychat.SendPayChatRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * WUP calls on the "nimoui" servant. funcName is the remote function name; renaming a Java method
 * leaves the remote call unchanged.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface BarrageServiceNs {
    /**
     * 获得热词
     */
    @WupFunc("getHotWords")
    Observable<HotWordsRsp> getHotWords(@Body GetByLanguageReq request);

    /**
     * 发送弹幕
     */
    @WupFunc("sendMessage")
    Observable<SendMessageRsp> sendMessage(@Body SendMessageReq request);

    /***
     * 付费弹幕
     *  **/
    @WupFunc("sendPayChat")
    Observable<SendPayChatRsp> sendPayChatMessage(@Body SendPayChatReq request);
}
