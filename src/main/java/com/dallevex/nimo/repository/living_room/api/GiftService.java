/*
 * Room gift calls post to the shared URL under module NIMO_TAF, getting a room's gift list and
 * consuming a gift, each chosen by its @UdbParam function name.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetGiftListByRoomReq;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;
import huya.com.network.base.request.RequestTag;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

/**
 * @desc: 直播间礼物相关
 */
public interface GiftService {

    /**
     * Function name "getGiftListByRoom" takes a GetGiftListByRoomReq body and emits
     * GetGiftListByRoomRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getGiftListByRoom")
    @POST("https://wup.live.example")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Body GetGiftListByRoomReq request);

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "giftConsume")
    @POST("https://wup.live.example")
    Observable<GiftConsumeRsp> giftConsume(@Body GiftConsumeReq request, @Tag RequestTag tag);
}
