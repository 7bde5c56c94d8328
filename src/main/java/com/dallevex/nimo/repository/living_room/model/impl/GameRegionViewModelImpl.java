/*
 * Wraps two GameRegionService calls as RxJava Observables. One fetches region data for a game with
 * a path filter; the other checks a game's region status for the current country. Both subscribe
 * on io and deliver on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;
import com.dallevex.nimo.repository.room_list.api.GameRegionService;
import com.dallevex.nimo.repository.room_list.model.IGameRegionViewModel;
import com.dallevex.nimo.repository.room_list.request.CheckGameRegionRequest;
import com.dallevex.nimo.repository.room_list.request.GameRegionRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameRegionViewModelImpl implements IGameRegionViewModel {

    @Override
    public Observable<GameRegionResponse> getGameRegion(String filter, int gameId) {
        // The filter and game id go into the request body and are also passed again as separate
        // arguments, together with the app language and the locale id.
        GameRegionRequest request = new GameRegionRequest();
        request.setPathFilter(filter);
        request.setGameType(gameId);
        // Integer.parseInt on the locale id runs while the chain is being built. A non-numeric
        // locale id throws NumberFormatException to the caller instead of arriving through
        // onError.
        return RetrofitManager.get(GameRegionService.class)
                .getGameRegionData(request, filter, gameId, AppProvider.getAppInfo().getLanguage(), Integer.parseInt(RegionProvider.getLocaleId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GameRegionStatusResponse> getGameRegionStatus(int gameId) {
        // The request pairs the game id with the current country code from RegionProvider.
        CheckGameRegionRequest request = new CheckGameRegionRequest();
        request.gameId =  gameId;
        request.countryCode = RegionProvider.getCountry();
        return RetrofitManager.get(GameRegionService.class)
                .checkGameRegionStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
