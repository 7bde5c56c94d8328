/*
 * Declares one Retrofit POST that loads a game by id, writing gameId and keyType into the URL path
 * as integers and sending a GameByIdRequest as the body.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.room_list.request.GameByIdRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GameService {

    @POST("https://api.live.example/oversea/live/api/v3/game/gameById/{gameId}/{keyType}")
    Observable<GameByIdResponse> loadGameById(@Body GameByIdRequest request, @Path("gameId") int gameId,
                                              @Path("keyType") int keyType);
}
