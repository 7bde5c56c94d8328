/*
 * Two calls post to the same URL under module NIMO_TAF and differ only in the @UdbParam function
 * name and their request and response types: sending a message and getting hot words.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetByLanguageReq;
import com.calnorel.wup.nimobase.HotWordsRsp;
import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.SendMessageRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BarrageService {

    /**
     * The function name "sendMessage" selects the remote function, and the SendMessageReq body is
     * its input.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "sendMessage")
    @POST("https://wup.live.example")
    Observable<SendMessageRsp> sendMessage(@Body SendMessageReq request);

    /**
     * Uses the same module and URL as sendMessage, with function name "getHotWords" and a
     * by-language request.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getHotWords")
    @POST("https://wup.live.example")
    Observable<HotWordsRsp> getHotWords(@Body GetByLanguageReq request);
}
