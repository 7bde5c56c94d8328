/*
 * Declares the PK calls of a show room as RxJava Observables: a summary, a ridicule action sent
 * with its item, the ridicule list, and three fan lists that share the PKFanListRsp type.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.DoPKRidiculeRsp;
import com.calnorel.wup.nimobase.GetPKRidiculeListRsp;
import com.calnorel.wup.nimobase.PKFanListRsp;
import com.calnorel.wup.nimobase.PKRidiculeItem;
import com.calnorel.wup.nimobase.PKSummaryRsp;

import io.reactivex.Observable;

public interface IShowPkModel {

    /**
     * Takes a parameter named only id, while every other call here takes roomId.
     */
    Observable<PKSummaryRsp> getPKSummary2(long id);

    Observable<DoPKRidiculeRsp> doPKRidicule2(long roomId, PKRidiculeItem ridiculeItem);

    Observable<PKFanListRsp> getPKFanList2(long roomId);

    Observable<PKFanListRsp> getPKFanTopList(long roomId);

    Observable<PKFanListRsp> getPKFanRankList(long roomId);

    Observable<GetPKRidiculeListRsp> getPKRidiculeList2(long roomId);
}
