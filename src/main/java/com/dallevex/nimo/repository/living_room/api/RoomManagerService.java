/*
 * Room manager calls post to the shared URL under module NIMO_TAF, checking, listing, firing and
 * setting managers, each chosen by its @UdbParam function name. fireRoomManager and setRoomManager
 * return TafNoReturnRsp instead of a response type of their own.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.calnorel.wup.nimobase.GetRoomManagerListReq;
import com.calnorel.wup.nimobase.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 房管
 */
public interface RoomManagerService {

    /**
     * Function name "checkRoomManager" takes a CheckRoomManagerReq body and emits
     * CheckRoomManagerRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "checkRoomManager")
    @POST("https://wup.live.example")
    Observable<CheckRoomManagerRsp> checkRoomManager(@Body CheckRoomManagerReq request);

    /**
     * Function name "getRoomManagerList" emits GetRoomManagerListRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getRoomManagerList")
    @POST("https://wup.live.example")
    Observable<GetRoomManagerListRsp> getRoomManagerList(@Body GetRoomManagerListReq request);

    /**
     * Emits TafNoReturnRsp, the same response type that setRoomManager emits.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "fireRoomManager")
    @POST("https://wup.live.example")
    Observable<TafNoReturnRsp> fireRoomManager(@Body FireRoomManagerReq request);

    /**
     * Function name "setRoomManager" takes a SetRoomManagerReq body.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setRoomManager")
    @POST("https://wup.live.example")
    Observable<TafNoReturnRsp> setRoomManager(@Body SetRoomManagerReq request);
}
