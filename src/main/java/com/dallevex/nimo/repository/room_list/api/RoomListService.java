/*
 * Declares one Retrofit POST for a room list: six arguments go into the URL path, a
 * RoomListDataRequest is sent as the body, and the reply is a BaseBean wrapping a RoomListBean.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public  interface RoomListService {

    /**
     * The + only splits the path string across lines; pathFilter sits after the dash within one
     * segment, and a null countryCode, language or regionCode makes Retrofit throw.
     */
    @POST("https://api.live.example/oversea/live/api/v4/liveRoom/gameTypeLiveRoomList-{pathFilter}/" +
            "{countryCode}/{language}/{labelId}/{regionCode}/{keyType}")
    Observable<BaseBean<RoomListBean>> loadRoomListRecommend(@Body RoomListDataRequest request, @Path("pathFilter") String pathFilter,
                                                             @Path("countryCode") String countryCode, @Path("language")String language,
                                                             @Path("labelId") int labelId, @Path("regionCode") String regionCode,
                                                             @Path("keyType") int keyType);
}
