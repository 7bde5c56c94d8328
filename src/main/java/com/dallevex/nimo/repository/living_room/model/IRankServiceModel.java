package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;

import io.reactivex.Observable;

public interface IRankServiceModel {

    /**
     * Weekly rank entry for anchorId; roomId is not sent.
     */
    Observable<WeekRankEntryRsp> getWeekRank2(long roomId, long anchorId);
}
