package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;

import io.reactivex.Observable;

public interface IRankServiceModel {

    /**
     * Weekly rank entry for roomId, with recruit_state passed as a long.
     */
    Observable<WeekRankEntryRsp> getWeekRank2(long roomId, long recruit_state);
}
