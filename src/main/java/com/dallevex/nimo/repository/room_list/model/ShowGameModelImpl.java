/*
 * Fetches one game through GameService from RetrofitManager, putting the id both in the request's
 * gameType field and in a separate argument beside the request's key type. The reply passes
 * through HttpResultFunc in map before it is delivered, with work on Schedulers.io() and results
 * on the main thread.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.room_list.api.GameService;
import com.dallevex.nimo.repository.room_list.request.GameByIdRequest;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowGameModelImpl implements IShowGameModel{
    @Override
    public Observable<GameByIdResponse> getGameById(int appId) {
        GameByIdRequest request = new GameByIdRequest();
        request.gameType = appId;
        return RetrofitManager.get(GameService.class).loadGameById(request, appId, request.getKeyType())
                .map(new HttpResultFunc<GameByIdResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
