/*
 * Declares one call that sends a prebuilt GetLiveRoomInfoReq and returns its response as an
 * Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;

import io.reactivex.Observable;

public interface IGetPullInfoModel {

    Observable<GetLiveRoomInfoRsp> getLiveRoomInfo(GetLiveRoomInfoReq req);
}
