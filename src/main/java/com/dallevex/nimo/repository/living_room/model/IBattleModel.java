package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;

import io.reactivex.Observable;

public interface IBattleModel {
    /**
     * type is free text, and switchStatus and actionType are plain ints. This signature does not
     * limit their values.
     */
    Observable<BattleSwitchRsp> switchBattle(long currentRoomId, long uid, long anchorId, String type, int switchStatus, int actionType);
}
