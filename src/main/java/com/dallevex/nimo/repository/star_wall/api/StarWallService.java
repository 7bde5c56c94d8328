/*
 * Declares the three Retrofit POST calls of the star wall: the home data, the country tab list and
 * one team's detail. Each takes a request body plus path values and returns an RxJava Observable
 * of the parsed response.
 */
package com.dallevex.nimo.repository.star_wall.api;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;
import com.dallevex.nimo.repository.star_wall.request.StarWallDetailRequest;
import com.dallevex.nimo.repository.star_wall.request.StarWallRequest;
import com.dallevex.nimo.repository.star_wall.request.StarWallTabRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StarWallService {
    /**
     * Retrofit binds path values by name, so the URL is filled in language, country order even
     * though the parameters are declared the other way round.
     */
    @POST("https://api.streaming.example/oversea/app/api/v2/starWall/starWallHome/{language}/{country}")
    Observable<StarWallResponse> getStarWallData(@Body StarWallRequest request, @Path("country") String country, @Path("language") String language);

    @POST("https://api.streaming.example/oversea/app/api/v1/starWall/starWallCountryList/{language}/{countryCode}")
    Observable<StarWallTabResponse> getStarWallTabs(@Body StarWallTabRequest request, @Path("language") String language, @Path("countryCode") String countryCode);

    @POST("https://api.streaming.example/oversea/app/api/v2/starWall/teamDetail/{countryCode}/{language}/{teamId}")
    Observable<StarWallDetailBean> loadStarWallDetailData(@Body StarWallDetailRequest request, @Path("countryCode") String countryCode, @Path("language") String language, @Path("teamId") long teamId);
}
