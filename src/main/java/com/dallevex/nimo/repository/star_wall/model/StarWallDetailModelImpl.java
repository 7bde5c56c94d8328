/*
 * Builds a detail request for one team and sends it through StarWallService, with the work on the
 * io scheduler and the results on the main thread.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.star_wall.api.StarWallService;
import com.dallevex.nimo.repository.star_wall.request.StarWallDetailRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StarWallDetailModelImpl implements IStarWallDetailModel {

    @Override
    public Observable<StarWallDetailBean> loadStarWallDetail(long teamId, String language) {
        StarWallDetailRequest request = new StarWallDetailRequest();
        request.setLanguage(language);
        request.setTeamId(teamId);
        // teamId and language travel twice, in the body through putParams and in the URL path; the
        // country comes from RegionProvider at call time, not from the caller.
        return RetrofitManager.get(StarWallService.class).loadStarWallDetailData(request, RegionProvider.getCountry(), language, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
