/*
 * Declares a single query for the decoration info list that takes no arguments and returns an
 * Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import io.reactivex.Observable;

public interface IDecorationInfoModel {

    Observable<GetDecorationInfoListRsp> getDecorationInfoList2();
}
