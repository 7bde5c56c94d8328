package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;

import io.reactivex.Observable;

public interface IBattleModel {
    /**
     * anchorIdCountryCode is free text, and roomSort and businessType are plain ints. This signature
     * does not limit their values.
     */
    Observable<BattleSwitchRsp> switchBattle(long anchorId, long roomId, long gameId, String anchorIdCountryCode, int roomSort, int businessType);
}
