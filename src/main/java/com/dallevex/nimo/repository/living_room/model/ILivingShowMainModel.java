/*
 * Contract for loading a show room's pull info as a ShowRoomPullBean stream, with a flag choosing
 * the request path.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.calnorel.wup.nimobase.GetPushInfoReq;

import io.reactivex.Observable;

public interface ILivingShowMainModel {
    Observable<ShowRoomPullBean> loadPullInfo(GetPushInfoReq request, boolean isNs);
}
