package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;

import io.reactivex.Observable;

/**
 * Only getGameRegion takes the country explicitly. The status call takes the game type alone.
 */
public interface IGameRegionViewModel {
    Observable<GameRegionStatusResponse> getGameRegionStatus(int gameType);
    Observable<GameRegionResponse> getGameRegion(String country, int gameType);
}
