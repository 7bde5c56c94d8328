package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;

import io.reactivex.Observable;

public interface IStarWallDetailModel {
    /**
     * The implementation treats routeData as the team id.
     */
    Observable<StarWallDetailBean> loadStarWallDetail(long routeData, String language);
}
