/*
 * Declares two fall-gift queries keyed by room id: the start info, and the award for an int
 * startupTurns.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;

import io.reactivex.Observable;

public interface IFallGiftModel {

    Observable<GetFallGiftStartInfoRsp> getFallGiftStartInfo2(long roomId);

    Observable<GetFallGiftAwardRsp> getFallGiftAward2(long roomId, int startupTurns);
}
