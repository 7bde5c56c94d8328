/*
 * Contract for the star-wall screen: the country tab list, and the home data for a chosen country.
 */
package com.dallevex.nimo.repository.star_wall.model;

import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;

import io.reactivex.Observable;

public interface IStarWallModel {
    Observable<StarWallTabResponse> loadStarWallTabs();

    Observable<StarWallResponse> loadStarWallData(String country);
}
