/*
 * Declares one Retrofit POST that fetches a label list, filling six path segments from the
 * arguments and sending a TagRequest as the body.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.room_list.request.TagRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * FileName: TagService
 * Describe:  标签接口
 */
public interface TagService {

    /**
     * gameType and lcId are passed as strings while labelId and keyType are ints; Retrofit rejects
     * a null for any of the string segments.
     */
    @POST("https://api.live.example/oversea/live/api/v1/label/labelListForApp/{gameType}/{language}/{lcId}/{countryCode}/{labelId}/{keyType}")
    Observable<LabelDataBean> getTagList(@Body TagRequest request, @Path("gameType") String gameType, @Path("language") String language,
                                         @Path("lcId") String lcId, @Path("countryCode") String countryCode,
                                         @Path("labelId") int labelId, @Path("keyType") int keyType);
}
