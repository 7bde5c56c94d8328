/*
 * Contract for fetching an anchor's check-in info, by socket or otherwise.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.GetCheckinInfoRsp;

import io.reactivex.Observable;

public interface IYearDoorModel {

    Observable<GetCheckinInfoRsp> getCheckinInfo2(long lPersonId,boolean isRequestBySocket);
}
