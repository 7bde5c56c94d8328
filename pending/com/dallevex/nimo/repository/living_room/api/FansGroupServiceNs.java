package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomReq;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeReq;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListReq;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiReq;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Every call here goes over WUP to the "nimoui" servant. The servant is set once for the whole
 * interface, so a call for another servant needs its own interface.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface FansGroupServiceNs {
    @WupFunc("getUserEmoticonList")
    Observable<GetEmoticonListRsp> getUserEmoticonList(@Body GetEmoticonListReq getEmoticonListReq);
    @WupFunc("getEmoticonByRoom")
    Observable<GetEmoticonByRoomRsp> getEmoticonByRoom(@Body GetEmoticonByRoomReq getEmoticonByRoomReq);
    @WupFunc("getEmoticonByType")
    Observable<GetEmoticonByTypeRsp> getEmoticonByType(@Body GetEmoticonByTypeReq getEmoticonByTypeReq);
    /**
     * The remote function name is the WupFunc string, not the Java method name. Renaming the
     * method changes nothing on the wire, but editing the string calls a different function.
     */
    @WupFunc("sendVoiceRoomEmoji")
    Observable<SendVoiceRoomEmojiRsp> sendVoiceRoomEmoji(@Body SendVoiceRoomEmojiReq sendVoiceRoomEmojiReq);
    @WupFunc("getVoiceRoomEmojiList")
    Observable<GetVoiceRoomEmojiListRsp> getVoiceRoomEmojiList(@Body GetVoiceRoomEmojiListReq getVoiceRoomEmojiListReq);
}
