package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.room_list.api.GameListService;
import com.calnorel.wup.nimo_buss.GameCategoryListParam;
import com.calnorel.wup.nimo_buss.GameCategoryListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameListDataHelper {

    /**
     * Uses NS rather than RetrofitManager and returns the raw view unmapped. Work runs on
     * Schedulers.io(), with delivery on the main thread.
     */
    public Observable<GameCategoryListView> getGameCategoryList(GameCategoryListParam param) {
        return NS.get(GameListService.class).gameCategoryList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
