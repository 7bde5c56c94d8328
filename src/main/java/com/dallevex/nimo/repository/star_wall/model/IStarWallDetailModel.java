/*
 * Contract for loading one team's star-wall detail by team id and language.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;

import io.reactivex.Observable;

public interface IStarWallDetailModel {
    Observable<StarWallDetailBean> loadStarWallDetail(long teamId, String language);
}
