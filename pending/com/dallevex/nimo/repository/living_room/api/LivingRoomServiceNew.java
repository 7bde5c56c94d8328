package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.LiveChannelToCParam;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Also on the "nimojavaui" servant. Both calls take LiveChannelToCParam and differ only in remote
 * function name and response type.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface LivingRoomServiceNew {

    @WupFunc("liveChannelDynamic")
    Observable<LiveChannelDynamicVo> liveChannelDynamic(@Body LiveChannelToCParam request);

    @WupFunc("liveChannelStatic")
    Observable<LiveChannelStaticVo> liveChannelStatic(@Body LiveChannelToCParam param);


}
