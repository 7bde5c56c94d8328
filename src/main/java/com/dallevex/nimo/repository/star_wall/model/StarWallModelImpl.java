/*
 * Builds star-wall requests and sends them through StarWallService, adding the app language that
 * is read from AppProvider on each call.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;
import com.dallevex.nimo.repository.star_wall.api.StarWallService;
import com.dallevex.nimo.repository.star_wall.request.StarWallRequest;
import com.dallevex.nimo.repository.star_wall.request.StarWallTabRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both loads run on Schedulers.io() and deliver on the main thread, so subscribers may update views
 * directly.
 */
public class StarWallModelImpl implements IStarWallModel {
    @Override
    public Observable<StarWallResponse> loadStarWallData(String country) {
        StarWallRequest request = new StarWallRequest();
        // Here the country comes from the caller, while the tab load below reads
        // RegionProvider.getCountry(), so the home data can be for a country other than the user's
        // region.
        return RetrofitManager.get(StarWallService.class).getStarWallData(request, country,
                AppProvider.getAppInfo().getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<StarWallTabResponse> loadStarWallTabs() {
        // No fields are set here, so the body carries only what the request class puts in by
        // itself.
        StarWallTabRequest request = new StarWallTabRequest();
        // Language is passed before country here, matching the parameter order of getStarWallTabs.
        return RetrofitManager.get(StarWallService.class)
                .getStarWallTabs(request, AppProvider.getAppInfo().getLanguage(), RegionProvider.getCountry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
