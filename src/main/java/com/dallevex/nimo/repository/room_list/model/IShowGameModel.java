/*
 * Declares one call that fetches a game's data for an id as an Observable.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.repository.home.bean.GameByIdResponse;

import io.reactivex.Observable;

public interface IShowGameModel {
    Observable<GameByIdResponse> getGameById(int appId);
}
