package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;

import io.reactivex.Observable;

/**
 * Only getGameRegion takes a path filter. The status call takes the game id alone.
 */
public interface IGameRegionViewModel {
    Observable<GameRegionStatusResponse> getGameRegionStatus(int gameId);
    Observable<GameRegionResponse> getGameRegion(String filter, int gameId);
}
